package jalrito;

/**
 * The ring screen's record of the peer's face detection (the screen keeps one per call).
 */
public final class FaceState {
}
