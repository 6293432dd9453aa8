// Part of the AndEngine stand-in: an entity with a texture region and a size (nothing is drawn).
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private static int mCameraWidth;
	private final ITextureRegion mTextureRegion;
	private float mWidth, mHeight;
	private boolean mFlippedHorizontal, mFlippedVertical;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	/**
	 * AndEngine's Sprite has no such method; this stub only stores the width in a static field,
	 * and nothing shown here reads it.
	 */
	public static void setCAMERA_WIDTH(int pCameraWidth) { mCameraWidth = pCameraWidth; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setWidth(float pWidth) { mWidth = pWidth; }
	public void setHeight(float pHeight) { mHeight = pHeight; }
	public void setSize(float pWidth, float pHeight) { mWidth = pWidth; mHeight = pHeight; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }
	public void setFlippedHorizontal(boolean pFlipped) { mFlippedHorizontal = pFlipped; }
	public boolean isFlippedHorizontal() { return mFlippedHorizontal; }
	public void setFlippedVertical(boolean pFlipped) { mFlippedVertical = pFlipped; }
	public boolean isFlippedVertical() { return mFlippedVertical; }
	public ITextureRegion getTextureRegion() { return mTextureRegion; }
}
