package gl;

import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * The EGL objects of one GL thread.
 */
public final class EglState {
    public EGLDisplay display;
    public EGLConfig config;
    public EGLContext eglContext;
    public EGLSurface surface;
}
