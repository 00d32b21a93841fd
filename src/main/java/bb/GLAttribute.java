/*
 * Vertex attribute input. The constructor looks up the attribute's location in the linked program;
 * bind points it at value, a FloatBuffer read as two tightly packed floats per vertex, and enables
 * the array; unbind disables it.
 */
package bb;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A vertex attribute fed from a float buffer of x,y pairs.
 */
public class GLAttribute extends GLUniformBase {
    public final String name;
    public final UniformType type;

    public GLAttribute(int program, String name, UniformType type) {
        this.name = name;
        this.type = type;
        this.location = GLES20.glGetAttribLocation(program, name);
    }

    @Override
    public void bind() {
        // A location of -1 means the name is not an active attribute of the program; nothing is
        // bound then, nor without a buffer.
        if (location < 0 || value == null) {
            return;
        }
        FloatBuffer buffer = (FloatBuffer) value;
        // Rewinds so GL reads from the first vertex whatever position earlier use left in the
        // buffer.
        buffer.position(0);
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, buffer);
        GLES20.glEnableVertexAttribArray(location);
    }

    @Override
    public void unbind() {
        if (location >= 0) {
            GLES20.glDisableVertexAttribArray(location);
        }
    }
}
