/*
 * Allocates an RGBA texture of the given size and attaches it as the colour target of a new
 * framebuffer. One object can then be a filter's render target and a later filter's input texture.
 * RotationUtils hands these out and takes them back, and recycle deletes both GL objects.
 */
package ab;

import android.opengl.GLES20;

import java.util.HashSet;

/**
 * A framebuffer with a 2D colour texture: a filter draws into it, and the filters in consumers
 * read it as an input; the pool takes it back once none is left.
 */
public class FrameBuffer extends TextureBase implements RenderTarget {
    public final int width;
    public final int height;
    public int framebufferId;
    /**
     * The filters that still have to read this texture. RotationUtils.release removes each one,
     * and the framebuffer returns to the free list when the set becomes empty.
     */
    public final HashSet consumers = new HashSet();

    public FrameBuffer(int width, int height) {
        super(0, GLES20.GL_TEXTURE_2D);
        this.width = width;
        this.height = height;
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Null data only reserves width by height RGBA storage, and its contents are unspecified
        // until a filter draws.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glGenFramebuffers(1, ids, 0);
        framebufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Both bindings are reset to 0, so creating a framebuffer leaves no texture and no
        // framebuffer of its own bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void makeCurrent() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void recycle() {
        if (framebufferId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
            // Zeroing the id means a second recycle makes no framebuffer call.
            framebufferId = 0;
        }
        super.recycle();
    }
}
