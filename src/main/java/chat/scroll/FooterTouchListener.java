/*
 * Single callback raised for presses the blocked message list receives.
 */
package chat.scroll;

/**
 * Told of a press on the message list while the list passes no touches on (an input panel is
 * open).
 */
public interface FooterTouchListener {
    void onOutsideTouch();
}
