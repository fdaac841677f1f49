/*
 * Moves a sprite along a circle around a movable center. Each update advances the angle by the
 * current speed times dt, shrinks the speed by a fixed fraction, and places the circle and sprite
 * on the orbit. Speed and angle are set from outside, and the center follows setStator.
 */
package com.evlavo.orbiter.fidget.sprites;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.evlavo.orbiter.fidget.states.StatePlay;

public class Rotor 
{
	private float rotorRadius = 66;
	private float statorRadius;
	private float xStator;
	private float yStator;
	
	private Sprite sprite;
	private Circle circle;
	
	StatePlay statePlay;
	
	private float speedRotation = 0.01f;
	private float friction = 0.025f; // чем больше friction тем быстрее замедляется ротор
	private float angle = 0;
	
	public Rotor(float statorRadius, float xStator, float yStator, StatePlay statePlay)
	{
		// Starts at angle 0, the same point update would compute: with statorRadius 126 the center
		// lies 126 + 66 = 192 to the right of the stator.
		this.circle = new Circle(rotorRadius + xStator + statorRadius, yStator, rotorRadius);
		this.sprite = new Sprite(statePlay.textureRotor);
		this.sprite.setPosition(circle.x - sprite.getWidth()/2, circle.y - sprite.getHeight()/2);
		
		this.statorRadius = statorRadius;
		this.xStator = xStator;
		this.yStator = yStator;
		
		this.statePlay = statePlay;
	}
	
	public void update(float dt)
	{
		angle += speedRotation*dt;
		// Decay is per call and not scaled by dt: each update keeps 97.5% of the speed, so it
		// roughly halves after 28 updates.
		speedRotation -= speedRotation*friction;
		
		circle.x = xStator + (statorRadius + rotorRadius)*MathUtils.cos(angle);
		circle.y = yStator + (statorRadius + rotorRadius)*MathUtils.sin(angle);
		
		sprite.setPosition(circle.x - sprite.getWidth()/2, circle.y - sprite.getHeight()/2);
	}
	
	public void setStator(float xStator, float yStator) // Ротор вращается вокруг нового центра со следующего update
	{
		this.xStator = xStator;
		this.yStator = yStator;
	}
	
	public Circle getCircle()
	{
		return circle;
	}
	
	public Sprite getSprite()
	{
		return sprite;
	}

	public float getSpeedRotation() {
		return speedRotation;
	}

	public void setSpeedRotation(float speedRotation) {
		this.speedRotation = speedRotation;
	}
	
	public float getAngle() {
		return angle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}
}
