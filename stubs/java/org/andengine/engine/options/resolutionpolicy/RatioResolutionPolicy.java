// Part of the AndEngine stand-in: keeps the view's width/height ratio (no view here).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidth, float pHeight) {
	}
}
