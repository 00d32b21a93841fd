/*
 * Shared base of the program inputs: subclasses look up location and implement bind, and unbind
 * does nothing unless overridden.
 */
package bb;

/**
 * A named input of a GL program (a uniform or an attribute): its location and the value that
 * bind() hands to GL before each draw.
 */
public abstract class GLUniformBase {
    public enum UniformType {
        FLOAT1,
        FLOAT2,
        FLOAT4,
        POINT_F,
        FLOAT_BUFFER
    }

    /**
     * Stays -1 until a subclass constructor looks it up; any negative value makes bind a no-op.
     */
    public int location = -1;
    public Object value;

    public abstract void bind();

    public void unbind() {
    }
}
