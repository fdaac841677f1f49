/*
 * Checks the play state's layout, swipe spinning, rotor slowdown and camera refit after a resize.
 * Each test launches the activity, lets PhoneGpu create and size the surface, draws one frame,
 * then reads the top state of Main's manager as a StatePlay. Every touch is followed by a frame so
 * the game sees it before assertions run.
 */
package com.evlavo.orbiter.fidget.states;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.evlavo.orbiter.fidget.AndroidLauncher;
import com.evlavo.orbiter.fidget.Main;
import com.evlavo.orbiter.fidget.R;

import phone.PhoneGpu;

/** Игра на телефоне 720x1280: Robolectric и заглушка GPU */
@RunWith(RobolectricTestRunner.class)
public class GameTest 
{
	PhoneGpu gpu = new PhoneGpu();
	AndroidLauncher app;
	StatePlay play;
	
	@Before
	public void start() 
	{
		// setup() runs onCreate, which needs PhoneGpu's EGL already set by the field initializer
		// above.
		app = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		gpu.start(app, 720, 1280);
		gpu.frame();
		play = (StatePlay)((Main)app.getApplicationListener()).gsm.states.peek();
	}
	
	/**
	 * Dispatches a one-pointer event at screen pixels (x, y) to the GL view, then draws a frame so
	 * the queued input reaches the game.
	 */
	void touch(int action, float x, float y)
	{
		((AndroidGraphics)app.getGraphics()).getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		gpu.frame();
	}
	
	/**
	 * Distance from the rotor's circle centre to the screen centre, its orbit radius.
	 */
	float orbit()
	{
		Circle c = play.rotor.getCircle();
		return Vector2.dst(c.x, c.y, Main.SCREEN_WIDTH/2, Main.SCREEN_HEIGHT/2);
	}
	
	/**
	 * A sprite's centre is its lower-left corner plus half its size, checked to 0.01.
	 */
	static void assertCentre(float x, float y, Sprite s)
	{
		assertEquals(x, s.getX() + s.getWidth()/2, 0.01);
		assertEquals(y, s.getY() + s.getHeight()/2, 0.01);
	}
	
	@Test
	public void launch() 
	{
		assertEquals(app.getString(R.string.app_name), app.getTitle());
		assertEquals(720, Main.SCREEN_WIDTH);
		assertEquals(1280, Main.SCREEN_HEIGHT);
		assertCentre(360, 640, play.spriteStator);
		assertEquals(192, orbit(), 0.01);
		// Swipe hints sit at a quarter and three quarters of the height: 1280/4 = 320, 3*1280/4 =
		// 960.
		assertCentre(360, 320, play.swipes.get(0));
		assertCentre(360, 960, play.swipes.get(1));
		assertEquals(720, play.camera.viewportWidth, 0);
		assertEquals(1280, play.camera.viewportHeight, 0);
	}
	
	@Test
	public void swipeSpinsTheRotor() 
	{
		float speed = play.rotor.getSpeedRotation();
		touch(MotionEvent.ACTION_DOWN, 360, 300);
		touch(MotionEvent.ACTION_MOVE, 360, 400); // Без сдвига вбок скорость не задаётся
		// One frame per touch, each multiplying speed by 0.975, so only decay shows.
		assertEquals(speed*0.975f*0.975f, play.rotor.getSpeedRotation(), 1e-6);
		assertEquals(1, play.swipes.get(0).getColor().a, 0);
		
		touch(MotionEvent.ACTION_MOVE, 460, 300); // Вверху вправо
		// A 100-pixel rightward move in the top half gives -100/180*720/760 ≈ -0.5263, then one
		// frame's decay: ≈ -0.5132; the bottom half flips the sign.
		assertEquals(-100/180f*720/760f*0.975f, play.rotor.getSpeedRotation(), 1e-6);
		touch(MotionEvent.ACTION_MOVE, 560, 1000); // Внизу вправо
		assertEquals(100/180f*720/760f*0.975f, play.rotor.getSpeedRotation(), 1e-6);
		for(Sprite i : play.swipes)
			assertEquals(0, i.getColor().a, 0);
	}
	
	@Test
	public void rotorSlowsDownOnItsOrbit() 
	{
		play.rotor.setSpeedRotation(-0.2f);
		float angle = play.rotor.getAngle();
		gpu.frame();
		// One frame: -0.2*0.975 = -0.195, and the angle falls.
		assertEquals(-0.2f*0.975f, play.rotor.getSpeedRotation(), 1e-6);
		assertTrue(play.rotor.getAngle() < angle);
		assertEquals(192, orbit(), 0.01);
	}
	
	@Test
	public void resizeRefitsTheCamera() 
	{
		// The camera is refitted by the resize alone, before any frame.
		gpu.resize(1280, 720);
		assertEquals(1280, Main.SCREEN_WIDTH);
		assertEquals(720, Main.SCREEN_HEIGHT);
		List<LogItem> logs = ShadowLog.getLogsForTag(Main.class.getName());
		assertEquals("SCREEN_WIDTH = 1280\nSCREEN_HEIGHT = 720", logs.get(logs.size() - 1).msg);
		assertEquals(1280, play.camera.viewportWidth, 0);
		assertEquals(720, play.camera.viewportHeight, 0);
		gpu.frame(); // Спрайты по центру нового экрана
		assertCentre(640, 360, play.spriteStator);
		assertEquals(192, orbit(), 0.01);
		// Centres follow the new size: x = 1280/2 = 640, y = 720/4 = 180 and 3*720/4 = 540.
		assertCentre(640, 180, play.swipes.get(0));
		assertCentre(640, 540, play.swipes.get(1));
	}
}
