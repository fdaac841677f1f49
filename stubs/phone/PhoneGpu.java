package phone;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

/** Stand-in for the phone's GPU and its GL thread, as Robolectric has no EGL or OpenGL ES: 
 *  one proxy answers EGL10, GL10 and GL20, and draws nothing */
public class PhoneGpu implements InvocationHandler 
{
	final Object gl = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {EGL10.class, GL10.class, GL20.class}, this);
	AndroidGraphics graphics;
	int ids;
	
	/** Before the activity is created: its onCreate checks for GL ES 2.0 through EGL */
	public PhoneGpu() 
	{
		EGLContext.egl = (EGL)gl;
	}
	
	/** The launched activity's surface is created at width x height */
	public void start(AndroidApplication app, int width, int height)
	{
		graphics = (AndroidGraphics)app.getGraphics();
		graphics.onSurfaceCreated((GL10)gl, null);
		Gdx.gl = Gdx.gl20 = (GL20)gl;
		resize(width, height);
	}
	
	public void resize(int width, int height)
	{
		graphics.onSurfaceChanged((GL10)gl, width, height);
	}
	
	public void frame()
	{
		graphics.onDrawFrame((GL10)gl);
	}
	
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) 
	{
		String name = method.getName();
		Class<?> type = method.getReturnType();
		if(name.equals("eglChooseConfig"))
			((int[])args[4])[0] = 1;
		// Compile and link always succeed here; real GL reports failures.
		if(name.matches("glGet(Shader|Program)iv") && ((Integer)args[1] == GL20.GL_COMPILE_STATUS || (Integer)args[1] == GL20.GL_LINK_STATUS))
			((IntBuffer)args[2]).put(0, 1);
		if(name.matches("gl(Gen|Create).*") && type == int.class)
			return ++ids;
		// Every glGetString query gives this; real GL answers per name.
		if(type == String.class)
			return name.equals("glGetString") ? "OpenGL ES 2.0" : "";
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	}
}
