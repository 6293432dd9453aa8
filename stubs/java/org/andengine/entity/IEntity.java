// Part of the AndEngine stand-in: a scene-graph node.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	void setX(float pX);
	void setY(float pY);
	float getAlpha();
	void setAlpha(float pAlpha);
	float getRed();
	float getGreen();
	float getBlue();
	/** Each 0..1. */
	void setColor(float pRed, float pGreen, float pBlue);
	float getScaleX();
	float getScaleY();
	void setScale(float pScale);
	void setScale(float pScaleX, float pScaleY);
	float getRotation();
	void setRotation(float pRotation);
	boolean isVisible();
	void setVisible(boolean pVisible);
	int getZIndex();
	void setZIndex(int pZIndex);
	IEntity getParent();
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	void detachChildren();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	void sortChildren();
	void registerEntityModifier(IEntityModifier pModifier);
	boolean unregisterEntityModifier(IEntityModifier pModifier);
	void clearEntityModifiers();
	int getEntityModifierCount();
	void registerUpdateHandler(IUpdateHandler pHandler);
	boolean unregisterUpdateHandler(IUpdateHandler pHandler);
	void clearUpdateHandlers();
	/** Runs the update handlers, then the entity modifiers, then the children, each over a copy of its list. */
	void onUpdate(float pSecondsElapsed);
	void dispose();
	boolean isDisposed();
}
