// Part of the AndEngine stand-in: render settings (kept; nothing is drawn).
package org.andengine.engine.options;

public class RenderOptions {
	private boolean mDithering;

	public void setDithering(boolean pDithering) { mDithering = pDithering; }
	public boolean isDithering() { return mDithering; }
}
