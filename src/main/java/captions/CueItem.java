package captions;

/**
 * One caption shown by a CueTimeline between two of its event times.
 */
public class CueItem {
}
