package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;

/** Stand-in for Android's EGL context handle, which EGL10's constants build: no native GL behind it */
public class EGLContextImpl extends EGLContext 
{
	/**
	 * The handle is ignored, unlike Android's, which keeps it.
	 */
	public EGLContextImpl(long context) 
	{
	}
}
