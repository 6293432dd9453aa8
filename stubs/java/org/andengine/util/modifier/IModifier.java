// Part of the AndEngine stand-in: something that changes an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float getDuration();
	boolean isFinished();
	void reset();
	/** Returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);
	void addModifierListener(IModifierListener<T> pListener);

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);
		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
