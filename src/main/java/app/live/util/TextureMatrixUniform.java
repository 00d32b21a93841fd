/*
 * Uniform binding for the textureMatrix mat4: the location is looked up once from the program
 * handle, and bind uploads the stored float[16] unless no value has been set.
 */
package app.live.util;

import android.opengl.GLES20;

import bb.GLUniformBase;

public final class TextureMatrixUniform extends GLUniformBase {

    public TextureMatrixUniform (int programHandle) {
        super();
        this.location = GLES20.glGetUniformLocation(programHandle, "textureMatrix");
    }


    @Override
    public final void bind() {
        if (this.value == null ) {
            return;
        }

        GLES20.glUniformMatrix4fv( this.location, 1,false, (float[]) this.value, 0);
    }

    @Override
    public final void unbind() {}
}
