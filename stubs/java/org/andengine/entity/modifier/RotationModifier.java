// Part of the AndEngine stand-in: changes an entity's rotation linearly from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
	private final float mFrom, mTo;

	public RotationModifier(float pDuration, float pFrom, float pTo) { this(pDuration, pFrom, pTo, null); }

	public RotationModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercent) {
		pItem.setRotation(mFrom + (mTo - mFrom) * pPercent);
	}
}
