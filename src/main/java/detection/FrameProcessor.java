package detection;

/**
 * Something the camera preview frames are handed to.
 */
public interface FrameProcessor {
}
