/*
 * Runs the libGDX application: create stores the screen size in static fields, builds a state
 * manager and pushes the play state; each frame render clears to white and passes a scaled time
 * step to the manager's update, then render; resize refreshes the size and tells the manager.
 */
package com.evlavo.orbiter.fidget;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evlavo.orbiter.fidget.states.GameStateManager;
import com.evlavo.orbiter.fidget.states.StatePlay;

public class Main extends ApplicationAdapter {
	SpriteBatch batch;
	String TAG = getClass().getName();

	/**
	 * Static so that states read the current size directly; create and resize set these before any
	 * state uses them.
	 */
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	
	public GameStateManager gsm;
	
	@Override
	public void create () 
	{
		SCREEN_WIDTH = Gdx.graphics.getWidth();
		SCREEN_HEIGHT = Gdx.graphics.getHeight();
		
		gsm = new GameStateManager();
		
		batch = new SpriteBatch();

		Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
		Gdx.graphics.setVSync(true);
		
		// Must follow the size reads above, because the play state positions its sprites from
		// SCREEN_WIDTH and SCREEN_HEIGHT in its constructor.
		gsm.push(new StatePlay(gsm));
	}

	@Override
	public void render () 
	{
		Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        
        // dt counts 60 fps frames: at 30 fps deltaTime is about 0.033, giving dt about 2; a 0.5 s
        // frame gives 30, which is clamped to 10.
        float dt = Gdx.graphics.getDeltaTime()*60;
        if(dt > 10) 
        	dt = 10; // Если упал фпс = 6 и меньше, то игра будет тормозить, поэтому снизу ограничение = 6
        
        
        gsm.update(dt);
        gsm.render(batch);
		
	}
	
	@Override
	public void resize (int width, int height)
	{
		SCREEN_WIDTH = Gdx.graphics.getWidth();
		SCREEN_HEIGHT = Gdx.graphics.getHeight(); 
		
		Gdx.app.log(TAG, "Размеры экрана обновились");
		Gdx.app.log(TAG, "SCREEN_WIDTH = " + SCREEN_WIDTH + "\n" + "SCREEN_HEIGHT = " + SCREEN_HEIGHT);
		
		gsm.updateScreenSize();
	}
	
	@Override
	public void dispose () 
	{
		batch.dispose();
	}
}
