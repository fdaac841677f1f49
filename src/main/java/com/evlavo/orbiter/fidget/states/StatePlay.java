/*
 * Play screen with a centered stator, a rotor orbiting it, and two swipe hints at one quarter and
 * three quarters of the height. Each update reads the horizontal drag to set the rotor speed,
 * advances the rotor, and hides the hints once a drag has happened. Render draws rotor, stator,
 * then hints, and updateScreenSize re-centers everything for a new size.
 */
package com.evlavo.orbiter.fidget.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.evlavo.orbiter.fidget.Main;
import com.evlavo.orbiter.fidget.sprites.Rotor;

public class StatePlay extends State
{
	private boolean info = true; // Показывает нужно ли отображать стрелки
	
	public Texture textureStator = new Texture("stator1.png");
	Sprite spriteStator = new Sprite(textureStator);
	
	public Texture textureRotor;
	Rotor rotor;
	
	Array<Sprite> swipes;
	
	public StatePlay(GameStateManager gsm) 
	{
		super(gsm);
		
		spriteStator.setPosition(Main.SCREEN_WIDTH/2 - spriteStator.getWidth()/2, Main.SCREEN_HEIGHT/2 - spriteStator.getHeight()/2);
		
		// Must be loaded before the Rotor is built, since its constructor makes a sprite from this
		// texture.
		textureRotor = new Texture("rotor1.png");
		rotor = new Rotor(126, Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2, this);
		
		
		swipes = new Array<Sprite>();
		
		swipes.add(new Sprite(new Texture("swipe.png")));
		swipes.get(swipes.size-1).setPosition
		(
				Main.SCREEN_WIDTH/2 - swipes.get(swipes.size-1).getWidth()/2, 
				Main.SCREEN_HEIGHT/4 - swipes.get(swipes.size-1).getHeight()/2
		);
		
		swipes.add(new Sprite(new Texture("swipe.png")));
		swipes.get(swipes.size-1).setPosition
		(
				Main.SCREEN_WIDTH/2 - swipes.get(swipes.size-1).getWidth()/2, 
				Main.SCREEN_HEIGHT - Main.SCREEN_HEIGHT/4 - swipes.get(swipes.size-1).getHeight()/2
		);
	}

	@Override
	protected void handleInput() 
	{
		// Touch y runs downward from the top edge, so a small value is the upper half; the signs
		// differ so that, in the y-up camera, a rightward drag turns the rotor clockwise above
		// center and counterclockwise below.
		if(Gdx.input.getY() < Main.SCREEN_HEIGHT/2) // Касание верхней половины
		{
			if(Gdx.input.getDeltaX() != 0)
			{
				// Each drag replaces the speed rather than adding to it; a 36-pixel drag on a
				// 760-wide screen gives a magnitude of 0.2 radians per dt unit.
				rotor.setSpeedRotation(-Gdx.input.getDeltaX()/180f*Main.SCREEN_WIDTH/760f);
				info = false;
			}
		}
		else // Касание нижней половины
		{
			if(Gdx.input.getDeltaX() != 0)
			{
				rotor.setSpeedRotation(Gdx.input.getDeltaX()/180f*Main.SCREEN_WIDTH/760f);
				info = false;
			}
		}
	}

	@Override
	public void update(float dt) 
	{
		handleInput();
		rotor.update(dt);
		
		// Once cleared, info is never set back, so the hints stay transparent while still being
		// drawn.
		if(!info)
		{
			for(Sprite i : swipes)
				i.setAlpha(0);
		}
	}

	@Override
	public void render(SpriteBatch sb) 
	{
		sb.begin();
		sb.setProjectionMatrix(camera.combined);
		
		// Drawn first so the stator covers it.
		rotor.getSprite().draw(sb);
		
		spriteStator.draw(sb);
		
		for(Sprite i : swipes)
			i.draw(sb);
		
		sb.end();
	}

	@Override
	public void updateScreenSize()
	{
		super.updateScreenSize();
		
		// Спрайты по центру нового экрана
		spriteStator.setPosition(Main.SCREEN_WIDTH/2 - spriteStator.getWidth()/2, Main.SCREEN_HEIGHT/2 - spriteStator.getHeight()/2);
		rotor.setStator(Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2);
		swipes.get(0).setPosition(Main.SCREEN_WIDTH/2 - swipes.get(0).getWidth()/2, Main.SCREEN_HEIGHT/4 - swipes.get(0).getHeight()/2);
		swipes.get(1).setPosition(Main.SCREEN_WIDTH/2 - swipes.get(1).getWidth()/2, Main.SCREEN_HEIGHT - Main.SCREEN_HEIGHT/4 - swipes.get(1).getHeight()/2);
	}

	@Override
	public void dispose() 
	{
		textureStator.dispose();
		textureRotor.dispose();
	}
	

}
