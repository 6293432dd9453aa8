// Part of the AndEngine stand-in: repeats a modifier endlessly (restarts it each time it ends).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		super(Float.POSITIVE_INFINITY, null);
		mModifier = pModifier;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (true) {
			float used = mModifier.onUpdate(left, pItem);
			left -= used;
			if (!mModifier.isFinished())
				break;
			mModifier.reset();
			// A child that takes no time would loop forever: go on with the next update.
			if (used <= 0 || left <= 0)
				break;
		}
		return pSecondsElapsed;
	}

	@Override
	public void reset() { super.reset(); mModifier.reset(); }
}
