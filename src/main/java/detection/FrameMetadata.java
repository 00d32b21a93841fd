/*
 * An immutable value for one frame. The fields are stored as given, with no check on the
 * rotation's range or that the sizes are positive.
 */
package detection;

/**
 * Size and rotation of one camera preview frame.
 */
public final class FrameMetadata {
    public final int width;
    public final int height;
    public final int rotation;

    public FrameMetadata(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
