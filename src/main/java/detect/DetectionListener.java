package detect;

/**
 * Marks a camera frame filter that looks at the frames it passes on; it declares no calls of its
 * own (the frame hooks come from VideoFrameFilterInterface).
 */
public interface DetectionListener {
}
