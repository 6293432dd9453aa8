// Part of the AndEngine stand-in: a texture atlas of a given size (nothing is uploaded).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas {
	private final int mWidth, mHeight;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void load() {
	}

	public void unload() {
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
}
