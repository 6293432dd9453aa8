// Part of the AndEngine stand-in: a background made of one sprite.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground implements IBackground {
	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) {
		mSprite = pSprite;
	}

	public Sprite getSprite() { return mSprite; }
	public void onUpdate(float pSecondsElapsed) { mSprite.onUpdate(pSecondsElapsed); }
}
