// Part of the AndEngine stand-in: a rectangle of a texture atlas.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final float mX, mY, mWidth, mHeight;

	public TextureRegion(BitmapTextureAtlas pTexture, float pX, float pY, float pWidth, float pHeight) {
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public BitmapTextureAtlas getTexture() { return mTexture; }
	/**
	 * Unlike AndEngine's, this copy carries no scale or rotated flag.
	 */
	public TextureRegion deepCopy() { return new TextureRegion(mTexture, mX, mY, mWidth, mHeight); }
}
