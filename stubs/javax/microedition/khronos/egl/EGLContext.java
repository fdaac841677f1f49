package javax.microedition.khronos.egl;

/** Stand-in for Android's EGLContext, whose EGL is native: getEGL() answers the stand-in GPU, phone.PhoneGpu */
public abstract class EGLContext 
{
	public static EGL egl;
	
	/**
	 * Null until set, unlike Android's fixed native EGL.
	 */
	public static EGL getEGL()
	{
		return egl;
	}
}
