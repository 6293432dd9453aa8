// Part of the AndEngine stand-in: runs modifiers one after another, carrying leftover time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;

	/**
	 * Accepts an empty list, which finishes on the first update; AndEngine throws
	 * IllegalArgumentException for no modifiers.
	 */
	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		super(total(pModifiers), null);
		mModifiers = pModifiers;
	}

	private static float total(IEntityModifier[] pModifiers) {
		float duration = 0;
		for (IEntityModifier modifier : pModifiers)
			duration += modifier.getDuration();
		return duration;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		for (; mIndex < mModifiers.length; mIndex++) {
			left -= mModifiers[mIndex].onUpdate(left, pItem);
			if (!mModifiers[mIndex].isFinished())
				break;
		}
		mFinished = mIndex == mModifiers.length;
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (IEntityModifier modifier : mModifiers)
			modifier.reset();
	}
}
