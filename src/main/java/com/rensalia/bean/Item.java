/*
 * Item owns one AndEngine sprite in a scene and sizes it from the stored size preference, the
 * screen-size class and the orientation. It then drives the sprite with an endless set of entity
 * modifiers chosen by its type. The constructor and resetTexture both size the sprite and then
 * call reset, which builds a random path for the type and registers it. When that move ends, its
 * listener hides the sprite, toggles fromRight for the types that alternate direction, and calls
 * reset again with fresh random values. onTouchEvent adds a short nudge toward a touch, and
 * registerEntityModifier lets only one nudge run at a time.
 */
package com.rensalia.bean;

import android.content.res.Configuration;

import com.rensalia.main.Config;
import com.rensalia.main.Constants;
import com.rensalia.main.MainActivity;
import com.rensalia.main.MySharedPreferences;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;

public class Item {
	Sprite mSprite;
	float rotation = 0;
	/**
	 * True while a touch nudge is running: onTouchEvent sets it just before registering the nudge
	 * and the nudge's own finish callback clears it.
	 */
	boolean registerEntityModifier = false;
	/**
	 * Compared against the type_object constants below; a value matching none is sized like
	 * type_object1, gets no scale in reset and follows reset's final branch.
	 */
	private int type = 0;
	private final int type_object1 = 0;
	private final int type_object2 = 1;
	private final int type_object3 = 2;
	private final int type_object4 = 3;
	private final int type_object5 = 4;
	private final int type_object1a = 5;
	/**
	 * Stored speed preference divided by 10, used as a multiplier on every duration in reset; a
	 * stored 10 gives 1.0, so a type_object5 pass lasts 100 seconds.
	 */
	float speedChange = 10;
	Scene mScene;
	/**
	 * Picks the travel direction for type_object5, type_object2 and type_object3; their finish
	 * listeners invert it, so successive passes alternate sides.
	 */
	boolean fromRight = false;

	public Item(MainActivity context, TextureRegion mTTR_Snow, Scene mScene,
			int type) {
		this.type = type;
		this.mScene = mScene;
		mSprite = new Sprite(0, 0, mTTR_Snow.deepCopy(),
				context.getVertexBufferObjectManager());
		mSprite.setColor(1, 1, 1);
		Sprite.setCAMERA_WIDTH(Config.CAMERA_WIDTH);
		// Stored size preference as a factor: a stored 10 gives 1.0, a stored 15 gives 1.5.
		float sizeChange = new MySharedPreferences(context).getInt(
				Config.KEY_SIZE, Constants.size_def) / 10f;
		speedChange = new MySharedPreferences(context).getInt(Config.KEY_SPEED,
				Constants.speed_def);
		speedChange /= 10.0F;

		int w = Constants.sizeObject();

		// Keeps the texture's aspect ratio at width w; a 64x128 texture with w = 40 gives 40/64 =
		// 0.625 and h = 80. The division is in float because getWidth returns float.
		int h = (int) (mSprite.getHeight() * (w / mSprite.getWidth()));
		float w2, h2;
		w2 = w * sizeChange;
		h2 = h * sizeChange;

		// Base sizes for ordinary screens: type_object5 eight times, type_object4 a third,
		// type_object2 double, all others the plain scaled size.
		if (type == type_object5) {
			mSprite.setWidth(w2 * 8);
			mSprite.setHeight(h2 * 8);
		} else if (type == type_object4) {
			mSprite.setWidth(w2 / 3);
			mSprite.setHeight(h2 / 3);
		} else if (type == type_object3) {
			mSprite.setWidth(w2);
			mSprite.setHeight(h2);
		} else if (type == type_object2) {
			mSprite.setWidth(w2 * 2);
			mSprite.setHeight(h2 * 2);
		} else {
			mSprite.setWidth(w2);
			mSprite.setHeight(h2);
		}
		Configuration config = context.getResources().getConfiguration();

		final int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		// On large and extra-large screens these blocks overwrite the sizes set above; other
		// screen classes keep them. Orientation defaults to landscape if reading it throws.
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			int orientation = Configuration.ORIENTATION_LANDSCAPE;
			try {
				orientation = context.getResources().getConfiguration().orientation;
			} catch (Exception e) {
			}

			if (type == type_object5) {
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					mSprite.setWidth(400);
					mSprite.setHeight(700);
				} else {
					mSprite.setWidth(800);
					mSprite.setHeight(800);
				}
			} else if (type == type_object4) {
				mSprite.setWidth(w2 / 3);
				mSprite.setHeight(h2 / 3);
			} else if (type == type_object3) {
				mSprite.setWidth(w2 * 2);
				mSprite.setHeight(h2 * 2);
			} else if (type == type_object2) {
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					mSprite.setWidth(60);
					mSprite.setHeight(100);
				} else {
					mSprite.setWidth(90);
					mSprite.setHeight(90);
				}
			} else {
				mSprite.setWidth(w2);
				mSprite.setHeight(h2);
			}
		}

		// Extra-large screens use fixed pixel sizes for several types, and type_object1 and
		// unknown types get half the base size.
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			int orientation = Configuration.ORIENTATION_LANDSCAPE;
			try {
				orientation = context.getResources().getConfiguration().orientation;
			} catch (Exception e) {
			}
			if (type == type_object5) {
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					mSprite.setWidth(500);
					mSprite.setHeight(800);
				} else {
					mSprite.setWidth(800);
					mSprite.setHeight(800);
				}
			} else if (type == type_object4) {
				mSprite.setWidth(w2 / 3);
				mSprite.setHeight(h2 / 3);
			} else if (type == type_object3) {
				mSprite.setWidth(30);
				mSprite.setHeight(50);
			} else if (type == type_object2) {
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					mSprite.setWidth(60);
					mSprite.setHeight(100);
				} else {
					mSprite.setWidth(90);
					mSprite.setHeight(90);
				}
			} else {
				mSprite.setWidth(w2 / 2);
				mSprite.setHeight(h2 / 2);
			}
		}

		// Scales, positions and animates the sprite before it is attached, so it first appears
		// already on its path.
		reset(-1);
		mScene.attachChild(mSprite);
	}

	public void move(int direction) {

	}

	/**
	 * Sets the per-type scale first, because the positions below are computed from getWidthScaled
	 * and getHeightScaled. The branch then builds a move plus extra effects into one
	 * ParallelEntityModifier, which is registered at the end.
	 */
	public void reset(int direction) {
		if (type == type_object3 || type == type_object2) {
			mSprite.setScale(Constants.getScale() / 10.0F);
		} else if (type == type_object1) {
			mSprite.setScale(Constants.getScale() / 5.0F);
		} else if (type == type_object1a) {
			mSprite.setScale(Constants.getScale() / 2.0F / 5.0F);
		} else if (type == type_object4) {
			// Offsets before dividing; if getScale returned 10 this gives (10 - 5) / 5 = 1.0.
			mSprite.setScale((Constants.getScale() - 5) / 5.0F);
		}
		rotation = 10;

		float mDuration, mXfrom, mXTo, mYFFrom, mYTo;
		// Default path, kept only by type_object1 and unknown types. It starts within one scaled
		// width of the left edge and drifts right by a random multiple of the width. It drops by a
		// ninth of the camera height; with a height of 720 that is 720 / 3 / 3 = 80 in integer
		// math.
		mXfrom = Config.getRandomIndex((int) (-mSprite.getWidthScaled()),
				(int) (mSprite.getWidthScaled()));
		mYFFrom = Config.getRandomIndex((int) (mSprite.getHeightScaled()),
				Config.CAMERA_HEIGHT / 3);
		mXTo = mXfrom + (mSprite.getWidthScaled())
				* Config.getRandomIndex(2, 4);
		mYTo = mYFFrom + (Config.CAMERA_HEIGHT / 3) / 3;
		MoveModifier mMoveModifier = null;
		ParallelEntityModifier mParallelEntityModifier = null;
		mDuration = Config.getRandomIndex(2, 4) * speedChange;
		// Crosses the whole screen in a fixed 100 times speedChange. It goes right to left at a
		// third of the height, or left to right sinking from a fifth to a sixth of the height.
		if (type == type_object5) {
			mDuration = 100 * speedChange;
			if (!fromRight) {
				mSprite.setScale(Config.getRandomIndex(5, 6) / 5.0F);
				mXfrom = Config.CAMERA_WIDTH;
				mYFFrom = Config.CAMERA_HEIGHT / 3;
				// Read after setScale, so the sprite leaves fully by its new scaled width.
				mXTo = -mSprite.getWidthScaled();
				mYTo = Config.CAMERA_HEIGHT / 3;
				// Grows from four fifths of the chosen scale to full over the first third of the
				// pass; a scale of 1.2 starts at 0.96.
				ScaleModifier mScaleModifier = new ScaleModifier(
						(mDuration / 3), mSprite.getScaleX() * 4 / 5,
						mSprite.getScaleX());
				mMoveModifier = new MoveModifier(mDuration, mXfrom, mXTo,
						mYFFrom, mYTo, new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {

							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								// Hides the sprite, flips direction and rebuilds. reset clears the
								// old modifiers, makes the sprite visible again and registers the
								// new loop.
								mSprite.setVisible(false);
								fromRight = !fromRight;
								reset(0);
							}
						});
				AlphaModifier mAlphaModifier = new AlphaModifier(0.3f,
						0.0F, 1.0F);
				mParallelEntityModifier = new ParallelEntityModifier(
						mScaleModifier, mAlphaModifier, mMoveModifier);

			} else {
				mSprite.setScale(Config.getRandomIndex(4, 5) / 5.0F);
				mXfrom = -mSprite.getWidthScaled();
				mYFFrom = Config.CAMERA_HEIGHT / 5;
				mXTo = Config.CAMERA_WIDTH + mSprite.getWidthScaled();
				mYTo = Config.CAMERA_HEIGHT / 6;
				ScaleModifier mScaleModifier = new ScaleModifier(
						(mDuration / 2), mSprite.getScaleX(),
						mSprite.getScaleX() * 4 / 5);
				mMoveModifier = new MoveModifier(mDuration, mXfrom, mXTo,
						mYFFrom, mYTo, new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {

							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								mSprite.setVisible(false);
								fromRight = !fromRight;
								reset(0);
							}
						});
				AlphaModifier mAlphaModifier = new AlphaModifier(0.3f,
						0.0F, 1.0F);
				mParallelEntityModifier = new ParallelEntityModifier(
						mScaleModifier, mAlphaModifier, mMoveModifier);
			}
		} else if (type == type_object4) {

			// Twinkles nearly in place. The move drifts at most 10 px on each axis over four times
			// mDuration, and each of the four alpha steps takes mDuration, so one fade-in, dim and
			// fade-out cycle matches the move.
			mDuration = Config.getRandomIndex(2, 5) * speedChange;
			mXfrom = Config.getRandomIndex((int) (mSprite.getWidthScaled()),
					Config.CAMERA_WIDTH - (int) (mSprite.getWidthScaled()));
			mYFFrom = Config.getRandomIndex((int) (mSprite.getHeightScaled()),
					Config.CAMERA_HEIGHT / 2);
			mXTo = mXfrom + Config.getRandomIndex(-10, 10);
			mYTo = mYFFrom + Config.getRandomIndex(-10, 10);
			mMoveModifier = new MoveModifier(mDuration * 4, mXfrom,
					mXTo, mYFFrom, mYTo, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mSprite.setVisible(false);
							reset(0);
						}
					});
			AlphaModifier mAlphaModifier0 = new AlphaModifier(
					mDuration, 0.0F, 1.0F);
			AlphaModifier mAlphaModifier1 = new AlphaModifier(
					mDuration, 1.0F, 0.4F);
			AlphaModifier mAlphaModifier2 = new AlphaModifier(
					mDuration, 0.4F, 1.0F);
			AlphaModifier mAlphaModifier5 = new AlphaModifier(
					mDuration, 1.0F, 0.0F);
			SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
					mAlphaModifier0, mAlphaModifier1, mAlphaModifier2,
					mAlphaModifier5);
			LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
					mSequenceEntityModifier);
			mParallelEntityModifier = new ParallelEntityModifier(
					mLoopEntityModifier, mMoveModifier);
		} else if (type == type_object2) {
			// Fixed-length crossing like type_object5. The right-to-left pass is centred
			// vertically on a third of the height and ends up to a third of the sprite height
			// above or below. The left-to-right pass stays level at a fifth of the height.
			mDuration = 100 * speedChange;
			if (!fromRight) {
				mSprite.setScale(Config.getRandomIndex(5, 6) / 5.0F);
				mXfrom = Config.CAMERA_WIDTH;
				mYFFrom = Config.CAMERA_HEIGHT / 3 - mSprite
						.getHeightScaled() / 2.0F;
				mXTo = -mSprite.getWidthScaled();
				mYTo = mYFFrom
						+ Config.getRandomIndex(
								(int) (-mSprite.getHeightScaled() / 3),
								(int) (mSprite.getHeightScaled() / 3));
			} else {
				mSprite.setScale(Config.getRandomIndex(3, 4) / 5.0F);
				mXfrom = -mSprite.getWidthScaled();
				mYFFrom = Config.CAMERA_HEIGHT / 5;
				mXTo = Config.CAMERA_WIDTH + mSprite.getWidthScaled();
				mYTo = Config.CAMERA_HEIGHT / 5;
			}
			mMoveModifier = new MoveModifier(mDuration, mXfrom, mXTo, mYFFrom,
					mYTo, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mSprite.setVisible(false);
							fromRight = !fromRight;
							reset(0);
						}
					});
			AlphaModifier mAlphaModifier0 = new AlphaModifier(0.5f,
					0.0F, 1.0F);
			mParallelEntityModifier = new ParallelEntityModifier(
					mAlphaModifier0, mMoveModifier);
			// With 2, nextInt yields only 0 or 1, so this only randomly mirrors the sprite
			// horizontally or not.
			flip(2);
		}

		else if (type == type_object3) {
			// Crosses from fully off one side to fully off the other, with a random height at each
			// end. The sprite is mirrored horizontally to face the direction of travel.
			mDuration = Config.getRandomIndex(70, 100) * speedChange;
			if (!fromRight) {
				mXfrom = Config.CAMERA_WIDTH + (int) (mSprite.getWidthScaled());
				mYFFrom = Config.getRandomIndex(-(int) (mSprite
						.getHeightScaled()), Config.CAMERA_HEIGHT);
				mXTo = -(int) (mSprite.getWidthScaled());
				mYTo = Config
						.getRandomIndex(-(int) (mSprite.getHeightScaled()),
								Config.CAMERA_HEIGHT);
				mSprite.setFlippedHorizontal(false);
			} else {
				mXfrom = -(int) (mSprite.getWidthScaled());
				mYFFrom = Config.getRandomIndex(-(int) (mSprite
						.getHeightScaled()), Config.CAMERA_HEIGHT);
				mXTo = Config.CAMERA_WIDTH + (int) (mSprite.getWidthScaled());
				mYTo = Config
						.getRandomIndex(-(int) (mSprite.getHeightScaled()),
								Config.CAMERA_HEIGHT);
				mSprite.setFlippedHorizontal(true);
			}
			mMoveModifier = new MoveModifier(mDuration, mXfrom, mXTo, mYFFrom,
					mYTo, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mSprite.setVisible(false);
							fromRight = !fromRight;
							reset(0);
						}
					});
			// Sways between -5 and 5 degrees, one second each way, looping for the length of the
			// crossing.
			RotationModifier mRotationModifier1 = new RotationModifier(1, -5, 5);
			RotationModifier mRotationModifier2 = new RotationModifier(1, 5, -5);
			SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
					mRotationModifier1, mRotationModifier2);
			LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
					mSequenceEntityModifier);
			mParallelEntityModifier = new ParallelEntityModifier(
					mLoopEntityModifier, mMoveModifier);
		} else {
			// Uses a lower band than the default path, starting between a third and three quarters
			// of the camera height.
			if (type == type_object1a) {
				mXfrom = Config.getRandomIndex(
						(int) (-mSprite.getWidthScaled()),
						(int) (mSprite.getWidthScaled()));
				mYFFrom = Config.getRandomIndex(Config.CAMERA_HEIGHT / 3,
						Config.CAMERA_HEIGHT * 3 / 4);
				mXTo = mXfrom + (mSprite.getWidthScaled())
						* Config.getRandomIndex(2, 4);
				mYTo = mYFFrom + (Config.CAMERA_HEIGHT / 3) / 3;
			}
			mSprite.setRotation(rotation);
			mMoveModifier = new MoveModifier(mDuration, mXfrom, mXTo, mYFFrom,
					mYTo, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mSprite.setVisible(false);
							reset(0);
						}
					});
			// Four quarter-duration steps fade in, dip to 0.8, return and fade out, so together
			// they span exactly one move.
			AlphaModifier mAlphaModifier0 = new AlphaModifier(
					mDuration / 4, 0.0F, 1.0F);
			AlphaModifier mAlphaModifier3 = new AlphaModifier(
					mDuration / 4, 1.0F, 0.8F);
			AlphaModifier mAlphaModifier4 = new AlphaModifier(
					mDuration / 4, 0.8F, 1.0F);
			AlphaModifier mAlphaModifier5 = new AlphaModifier(
					mDuration / 4, 1.0F, 0.0F);
			SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
					mAlphaModifier0, mAlphaModifier3, mAlphaModifier4,
					mAlphaModifier5);
			LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
					mSequenceEntityModifier);
			mParallelEntityModifier = new ParallelEntityModifier(
					mLoopEntityModifier, mMoveModifier);
		}
		// Clearing first leaves this loop as the sprite's only modifier, which the count check in
		// onTouchEvent relies on.
		mSprite.clearEntityModifiers();
		mSprite.setVisible(true);
		mSprite.registerEntityModifier(new LoopEntityModifier(mParallelEntityModifier));
	}

	/**
	 * nextInt returns 0 to num - 1, so cases 2 and 3 are reached only when num is at least 3 or 4;
	 * num must be positive or nextInt throws IllegalArgumentException.
	 */
	private void flip(int num) {
		Random r = new Random();
		switch (r.nextInt(num)) {
		case 0:
			mSprite.setFlippedHorizontal(true);
			break;
		case 1:
			mSprite.setFlippedHorizontal(false);
			break;
		case 2:
			mSprite.setFlippedVertical(true);
			break;
		case 3:
			mSprite.setFlippedVertical(false);
			mSprite.setFlippedHorizontal(true);
			break;
		}
	}

	/**
	 * Nudges the sprite toward a touch, but only while it runs no modifier beside the loop that reset
	 * registers and no earlier nudge is running.
	 */
	public void onTouchEvent(float pX, float pY) {
		// A count of 1 means only the loop from reset is running.
		if (mSprite.getEntityModifierCount() <= 1 && !registerEntityModifier) {
			// Hit box half-size scales with Config.SCALEW; a SCALEW of 1.5 gives 120.
			int MINDISTANCE = (int) (80 * Config.SCALEW);
			if (mSprite.getX() > pX - MINDISTANCE
					&& mSprite.getX() < pX + MINDISTANCE
					&& mSprite.getY() > pY - MINDISTANCE
					&& mSprite.getY() < pY + MINDISTANCE) {
				// Moves in 0.3 seconds to 120 px left of and above the touch, running alongside
				// the reset loop.
				MoveModifier moveModifier = new MoveModifier(0.3f,
						mSprite.getX(), pX - 120, mSprite.getY(), pY - 120) {
					@Override
					protected void onModifierFinished(IEntity mSprite) {
						super.onModifierFinished(mSprite);
						registerEntityModifier = false;
					}
				};
				// Set before registering so a second touch during this frame's nudge is ignored.
				registerEntityModifier = true;
				mSprite.registerEntityModifier(moveModifier);
			}
		}
	}

	/**
	 * Removes the sprite through MainActivity's static instance, only when both the sprite and
	 * that instance exist.
	 */
	public void onDestroy(Scene mScene) {
		if (mSprite != null)
			if (MainActivity.mMainActivity != null)
				MainActivity.mMainActivity.remove(mSprite);
	}

	public Sprite getmSprite() {
		return mSprite;
	}

	/**
	 * Replaces the field without detaching the old sprite or attaching the new one; reset and
	 * touch handling then act on the new sprite.
	 */
	public void setmSprite(Sprite mSprite) {
		this.mSprite = mSprite;
	}

	public int getType() {
		return type;
	}

	/**
	 * The new type takes effect on the next reset; the current size is not recomputed.
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Swaps in a new texture by detaching the old sprite and attaching a fresh one. The new sprite
	 * is sized only by the base size and the size preference, without the per-type or screen-class
	 * sizing the constructor applies. speedChange keeps its constructor value, and reset restarts
	 * the animation.
	 */
	public void resetTexture(MainActivity context, TextureRegion mTTR_Snow) {
		mSprite.clearEntityModifiers();
		mSprite.clearUpdateHandlers();
		mScene.detachChild(mSprite);
		mSprite = new Sprite(0, 0, mTTR_Snow.deepCopy(),
				context.getVertexBufferObjectManager());
		mSprite.setColor(1, 1, 1);

		mScene.attachChild(mSprite);
		mSprite.clearEntityModifiers();
		float sizeChange = new MySharedPreferences(context).getInt(
				Config.KEY_SIZE, Constants.size_def) / 10f;

		int w = Constants.sizeObject();
		int h = (int) (mSprite.getHeight() * (w / mSprite.getWidth()));
		float  w2, h2;
		w2 = w * sizeChange;
		h2 = h * sizeChange;
		mSprite.setWidth(w2);
		mSprite.setHeight(h2);
		reset(-1);
	}
}
