/*
 * Targets a rectangle of the default framebuffer: makeCurrent binds framebuffer 0 and sets the
 * viewport from x and y, which start at 0, and the size.
 */
package ab;

import android.opengl.GLES20;

/**
 * A region of the window surface (framebuffer 0) to draw into.
 */
public class Viewport implements RenderTarget {
    public int x;
    public int y;
    public int width;
    public int height;

    public Viewport(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void makeCurrent() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(x, y, width, height);
    }
}
