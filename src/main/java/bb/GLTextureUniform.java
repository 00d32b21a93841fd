/*
 * Texture sampler input. bind makes unit the active texture unit, binds the texture there using
 * the texture's own target and stores the unit index in the uniform; unbind clears that unit's
 * binding.
 */
package bb;

import android.opengl.GLES20;

import ab.TextureBase;

/**
 * A sampler uniform: binds its texture to a texture unit.
 */
public class GLTextureUniform extends GLUniformBase {
    public final String name;
    public final int unit;

    public GLTextureUniform(int program, String name, int unit) {
        this.name = name;
        this.unit = unit;
        this.location = GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public void bind() {
        if (location < 0 || value == null) {
            return;
        }
        TextureBase texture = (TextureBase) value;
        // The sampler uniform receives the unit number, not the texture id, so each sampler of one
        // draw needs its own unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(texture.getType(), texture.textureId);
        GLES20.glUniform1i(location, unit);
    }

    @Override
    public void unbind() {
        if (location < 0 || value == null) {
            return;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        // Binding 0 to the same target on the same unit releases the texture without touching
        // other units.
        GLES20.glBindTexture(((TextureBase) value).getType(), 0);
    }
}
