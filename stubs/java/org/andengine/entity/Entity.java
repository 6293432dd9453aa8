// Part of the AndEngine stand-in: a scene-graph node that keeps its state and runs what is registered on it.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private static final Comparator<IEntity> Z_ORDER = new Comparator<IEntity>() {
		@Override
		public int compare(IEntity pA, IEntity pB) {
			return Integer.compare(pA.getZIndex(), pB.getZIndex());
		}
	};
	protected float mX, mY, mRotation, mScaleX = 1, mScaleY = 1, mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	protected boolean mVisible = true, mDisposed;
	protected int mZIndex;
	protected IEntity mParent;
	protected final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	protected final ArrayList<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();
	protected final ArrayList<IUpdateHandler> mHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
	public void setColor(float pRed, float pGreen, float pBlue) { mRed = pRed; mGreen = pGreen; mBlue = pBlue; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
	public void setScale(float pScaleX, float pScaleY) { mScaleX = pScaleX; mScaleY = pScaleY; }
	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public int getZIndex() { return mZIndex; }
	public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
	public IEntity getParent() { return mParent; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	public void registerEntityModifier(IEntityModifier pModifier) { mModifiers.add(pModifier); }
	public boolean unregisterEntityModifier(IEntityModifier pModifier) { return mModifiers.remove(pModifier); }
	public void clearEntityModifiers() { mModifiers.clear(); }
	public int getEntityModifierCount() { return mModifiers.size(); }
	public void registerUpdateHandler(IUpdateHandler pHandler) { mHandlers.add(pHandler); }
	public boolean unregisterUpdateHandler(IUpdateHandler pHandler) { return mHandlers.remove(pHandler); }
	public void clearUpdateHandlers() { mHandlers.clear(); }
	public void dispose() { mDisposed = true; }
	public boolean isDisposed() { return mDisposed; }

	/**
	 * Adds the child without checking for an existing parent, so one attached twice appears twice
	 * in the list; AndEngine's attachChild throws IllegalStateException when the entity already
	 * has a parent.
	 */
	public void attachChild(IEntity pEntity) {
		mChildren.add(pEntity);
		if (pEntity instanceof Entity)
			((Entity) pEntity).mParent = this;
	}

	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity))
			return false;
		if (pEntity instanceof Entity)
			((Entity) pEntity).mParent = null;
		return true;
	}

	public void detachChildren() {
		for (IEntity child : new ArrayList<IEntity>(mChildren))
			detachChild(child);
	}

	/** Stable: equal z-indexes keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, Z_ORDER);
	}

	/** A handler or modifier removed during this pass (e.g. by a modifier's listener) is skipped. */
	public void onUpdate(float pSecondsElapsed) {
		if (mDisposed)
			return;
		// Handlers run before modifiers here; AndEngine's Entity updates its entity modifiers
		// first, then its update handlers, then its children.
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mHandlers))
			if (mHandlers.contains(handler))
				handler.onUpdate(pSecondsElapsed);
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mModifiers))
			if (mModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished())
					mModifiers.remove(modifier);
			}
		for (IEntity child : new ArrayList<IEntity>(mChildren))
			child.onUpdate(pSecondsElapsed);
	}
}
