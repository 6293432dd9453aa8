/*
 * Manages a group of identical sprites from one image and keeps their count, colour, alpha and
 * looping motion in step with the fields. load must run before any sprite is made, since
 * addAndDelete builds sprites from its texture region; animate gives each sprite a random start
 * and an endless modifier, and checkAll pushes colour and alpha onto every sprite. setNum only
 * records the count; the sprites change only through addAndDelete.
 */
package com.rensalia.bean;

import com.rensalia.main.Config;
import com.rensalia.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * A user sticker: num sprites of one image on the wallpaper, with one colour, alpha and endless
 * animation (5 fall, 6 rise, 7 left to right, 9 right to left, 10 spin, 12 pulse).
 */
public class Sticker {

	MainActivity mMainActivity;
	String name;
	int typeAnimation;
	int num = 0;
	int r = 255, g = 255, b = 255;
	float alpha = 1;
	boolean randomColor = false;

	TextureRegion mTextureRegion;
	List<Sprite> mSprites = new ArrayList<Sprite>();

	public Sticker(MainActivity context, String name, int typeAnimation) {
		mMainActivity = context;
		this.name = name;
		this.typeAnimation = typeAnimation;
	}

	public void load() {
		// The texture is read once per sticker; later calls return at once.
		if (mTextureRegion != null)
			return;
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("sticker/");
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(mMainActivity.getTextureManager(), 256, 256);
		mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, mMainActivity, name, 0, 0);
		mBitmapTextureAtlas.load();
	}

	/**
	 * Attaches or removes sprites until exactly n are on the scene.
	 */
	public void addAndDelete(int n) {
		while (mSprites.size() < n) {
			Sprite mSprite = new Sprite(0, 0, mTextureRegion, mMainActivity.getVertexBufferObjectManager());
			// New sprites get their motion before they are attached; colour and alpha are left to
			// checkAll.
			animate(mSprite);
			mSprites.add(mSprite);
			mMainActivity.getmScene().attachChild(mSprite);
		}
		// Sprites come off the end of the list and go to MainActivity.remove; n of 0 removes them
		// all, which onDestroyObject uses.
		while (mSprites.size() > n)
			mMainActivity.remove(mSprites.remove(mSprites.size() - 1));
	}

	public void checkAll() {
		for (Sprite mSprite : mSprites) {
			// With random colour on, every call picks a new colour for each sprite, so the colours
			// change whenever any setter runs.
			if (randomColor)
				mSprite.setColor((float) Math.random(), (float) Math.random(), (float) Math.random());
			else
				mSprite.setColor(r / 255f, g / 255f, b / 255f);
			mSprite.setAlpha(alpha);
		}
	}

	public void onDestroyObject() {
		addAndDelete(0);
	}

	private void animate(Sprite mSprite) {
		mSprite.clearEntityModifiers();
		float w = mSprite.getWidth(), h = mSprite.getHeight();
		// The start lies anywhere on screen, and the duration is a whole number of seconds from 5
		// to 10.
		float x = Config.getRandomIndex(0, (int) (Config.CAMERA_WIDTH - w));
		float y = Config.getRandomIndex(0, (int) (Config.CAMERA_HEIGHT - h));
		float duration = Config.getRandomIndex(5, 10);
		mSprite.setPosition(x, y);
		mSprite.setRotation(0);
		mSprite.setScale(1);
		IEntityModifier mModifier;
		// Values 5, 6, 7, 9 and 10 pick their own modifier; any other value, 12 included, gets the
		// pulse. A spin takes half the duration, so a duration of 8 turns once every 4 seconds,
		// while one pulse always lasts 2 seconds.
		if (typeAnimation == 5)
			mModifier = new MoveModifier(duration, x, x, -h, Config.CAMERA_HEIGHT);
		else if (typeAnimation == 6)
			mModifier = new MoveModifier(duration, x, x, Config.CAMERA_HEIGHT, -h);
		else if (typeAnimation == 7)
			mModifier = new MoveModifier(duration, -w, Config.CAMERA_WIDTH, y, y);
		else if (typeAnimation == 9)
			mModifier = new MoveModifier(duration, Config.CAMERA_WIDTH, -w, y, y);
		else if (typeAnimation == 10)
			mModifier = new RotationModifier(duration / 2, 0, 360);
		else
			mModifier = new SequenceEntityModifier(new ScaleModifier(1, 1, 1.5f), new ScaleModifier(1, 1.5f, 1));
		// The loop has no count, so the motion repeats until the modifiers are cleared, which
		// animate does first.
		mSprite.registerEntityModifier(new LoopEntityModifier(mModifier));
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getAnimation() {
		return typeAnimation;
	}

	public void setAnimation(int typeAnimation) {
		// Changing the type restarts every sprite at a new random place.
		this.typeAnimation = typeAnimation;
		for (Sprite mSprite : mSprites)
			animate(mSprite);
	}

	public int getR() {
		return r;
	}

	public int getG() {
		return g;
	}

	public int getB() {
		return b;
	}

	public void setRGB(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
		checkAll();
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
		checkAll();
	}

	public boolean getRandomClolor() {
		return randomColor;
	}

	public void setRandomColor(boolean randomColor) {
		this.randomColor = randomColor;
		checkAll();
	}
}
