// Part of the AndEngine stand-in: base of the entity modifiers; by default it runs its duration linearly.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final ArrayList<IModifierListener<IEntity>> mListeners = new ArrayList<IModifierListener<IEntity>>();
	protected final float mDuration;
	protected float mSecondsElapsed;
	protected boolean mStarted, mFinished;

	public EntityModifier(float pDuration, IEntityModifierListener pListener) {
		mDuration = pDuration;
		if (pListener != null)
			mListeners.add(pListener);
	}

	public float getDuration() { return mDuration; }
	public boolean isFinished() { return mFinished; }
	public void addModifierListener(IModifierListener<IEntity> pListener) { mListeners.add(pListener); }

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = mFinished = false;
	}

	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished)
			return 0;
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		float used = onStep(pSecondsElapsed, pItem);
		if (mFinished)
			onModifierFinished(pItem);
		return used;
	}

	/** Advances by up to the given seconds and sets mFinished when done; returns the seconds used. */
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float left = mDuration - mSecondsElapsed, used = Math.min(pSecondsElapsed, left);
		mSecondsElapsed = used < left ? mSecondsElapsed + used : mDuration;
		mFinished = mSecondsElapsed >= mDuration;
		onSetValue(pItem, mDuration > 0 ? mSecondsElapsed / mDuration : 1);
		return used;
	}

	protected void onSetValue(IEntity pItem, float pPercent) {
	}

	protected void onModifierStarted(IEntity pItem) {
		for (IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mListeners))
			listener.onModifierStarted(this, pItem);
	}

	protected void onModifierFinished(IEntity pItem) {
		for (IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mListeners))
			listener.onModifierFinished(this, pItem);
	}
}
