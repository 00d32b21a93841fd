/*
 * Holds a GL texture name and its target. recycle deletes the name unless it is 0 or -1 and then
 * zeroes it, so a second call makes no GL call.
 */
package ab;

import android.opengl.GLES20;

/**
 * A GL texture: its name and its target (GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES).
 */
public abstract class TextureBase {
    public int textureId;
    public final int type;

    protected TextureBase(int textureId, int type) {
        this.textureId = textureId;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Deletes the texture. */
    public void recycle() {
        if (textureId != 0 && textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        textureId = 0;
    }
}
