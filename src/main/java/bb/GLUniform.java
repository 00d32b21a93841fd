/*
 * Float uniform input. The constructor looks up the location, and bind uploads value with the GL
 * call matching type.
 */
package bb;

import android.graphics.PointF;
import android.opengl.GLES20;

/**
 * A uniform of a float kind.
 */
public class GLUniform extends GLUniformBase {
    public final String name;
    public final UniformType type;

    public GLUniform(int program, String name, UniformType type) {
        this.name = name;
        this.type = type;
        this.location = GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public void bind() {
        if (location < 0 || value == null) {
            return;
        }
        // value must match type: a Number for FLOAT1, a float[] of at least 2 or 4 entries for
        // FLOAT2 or FLOAT4, a PointF for POINT_F; a mismatch throws ClassCastException, and
        // FLOAT_BUFFER uploads nothing here.
        switch (type) {
            case FLOAT1:
                GLES20.glUniform1f(location, ((Number) value).floatValue());
                break;
            case FLOAT2:
                GLES20.glUniform2fv(location, 1, (float[]) value, 0);
                break;
            case FLOAT4:
                GLES20.glUniform4fv(location, 1, (float[]) value, 0);
                break;
            case POINT_F:
                PointF point = (PointF) value;
                GLES20.glUniform2f(location, point.x, point.y);
                break;
            default:
                break;
        }
    }
}
