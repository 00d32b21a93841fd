/*
 * Wraps a texture name made elsewhere so it can be an input, and the inherited recycle deletes
 * that texture.
 */
package ab;

import android.opengl.GLES20;

/**
 * A texture made elsewhere (a loaded bitmap, the camera's external texture).
 */
public class TextureFrame extends TextureBase {
    public TextureFrame(int textureId) {
        this(textureId, GLES20.GL_TEXTURE_2D);
    }

    public TextureFrame(int textureId, int type) {
        super(textureId, type);
    }
}
