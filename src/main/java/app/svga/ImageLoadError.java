/*
 * A checked exception that only wraps its cause; its message is taken from that cause.
 */
package app.svga;

/**
 * The error of an SVGA animation that could not be loaded into its view.
 */
public final class ImageLoadError extends Exception {
    public ImageLoadError(Throwable cause) {
        super(cause);
    }
}
