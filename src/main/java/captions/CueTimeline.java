/*
 * Answers which captions show at a time, letting a player step from one event time to the next to
 * know when the display changes.
 */
package captions;

import java.util.List;

/**
 * Timed captions: sorted event times, and the cues showing at a given time.
 */
public interface CueTimeline {

    /** The time of the event at index (0 to getEventTimeCount() - 1). */
    long getEventTime(int index);

    int getEventTimeCount();

    /** Index of the first event after timeUs, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    /** The cues to show at timeUs; an empty list when none. */
    List getCues(long timeUs);
}
