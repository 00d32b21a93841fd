package ab;

/**
 * Where a filter draws: a framebuffer or a region of the window surface.
 */
public interface RenderTarget {
    /** Binds the target and sets the GL viewport to it. */
    void makeCurrent();
}
