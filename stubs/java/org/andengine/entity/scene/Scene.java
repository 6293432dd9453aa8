// Part of the AndEngine stand-in: the root entity, with a background.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;

public class Scene extends Entity {
	private IBackground mBackground;

	public void setBackground(IBackground pBackground) { mBackground = pBackground; }
	public IBackground getBackground() { return mBackground; }

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mDisposed && mBackground != null)
			mBackground.onUpdate(pSecondsElapsed);
		super.onUpdate(pSecondsElapsed);
	}
}
