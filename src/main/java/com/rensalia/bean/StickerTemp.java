/*
 * Copies the fields of one Sticker into a Serializable record so StickerActivity can write it to
 * data.obj; the getters return them unchanged.
 */
package com.rensalia.bean;

import java.io.Serializable;

/**
 * What data.obj keeps of one sticker: primitives and a String only.
 */
public class StickerTemp implements Serializable {

	/**
	 * A fixed version number keeps saved files readable while the class stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * The animation type number, with the same values Sticker uses.
	 */
	private int TYPE_ANIMATION;
	private float alpha;
	private int r, g, b;
	private boolean randomColor;
	private int num;

	public StickerTemp(String name, int TYPE_ANIMATION, float alpha, int r, int g, int b, boolean randomColor, int num) {
		this.name = name;
		this.TYPE_ANIMATION = TYPE_ANIMATION;
		this.alpha = alpha;
		this.r = r;
		this.g = g;
		this.b = b;
		this.randomColor = randomColor;
		this.num = num;
	}

	public String getName() {
		return name;
	}

	public int getTYPE_ANIMATION() {
		return TYPE_ANIMATION;
	}

	public float getAlpha() {
		return alpha;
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

	public boolean isRandomColor() {
		return randomColor;
	}

	public int getNum() {
		return num;
	}
}
