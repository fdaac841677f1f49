/*
 * Holds a stack of states and forwards update, render and resize calls to the top state only;
 * calling them before any push throws EmptyStackException.
 */
package com.evlavo.orbiter.fidget.states;

import java.util.Stack;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameStateManager 
{
	Stack<State> states = new Stack<State>(); // Состояние на вершине - текущее
	
	public void push(State state)
	{
		states.push(state);
	}
	
	public void update(float dt)
	{
		states.peek().update(dt);
	}
	
	public void render(SpriteBatch sb)
	{
		states.peek().render(sb);
	}
	
	public void updateScreenSize()
	{
		states.peek().updateScreenSize();
	}
}
