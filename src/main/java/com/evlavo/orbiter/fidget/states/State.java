/*
 * Base for screens held by the state manager, giving each one a camera and the manager reference;
 * subclasses supply input, update, render and dispose.
 */
package com.evlavo.orbiter.fidget.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evlavo.orbiter.fidget.Main;

public abstract class State 
{
	protected GameStateManager gsm;
	public OrthographicCamera camera;
	
	public State(GameStateManager gsm) 
	{
		this.gsm = gsm;
		camera = new OrthographicCamera();
	}
	
	protected abstract void handleInput();
	public abstract void update(float dt); // float dt - это время между прошлым рендером
	public abstract void render(SpriteBatch sb);
	public abstract void dispose();
	
	public void updateScreenSize()
	{
		// The camera stays unset until this runs; false gives a y-up view sized to the stored
		// screen.
		camera.setToOrtho(false,  Main.SCREEN_WIDTH, Main.SCREEN_HEIGHT);
		camera.update();		
	}
}
