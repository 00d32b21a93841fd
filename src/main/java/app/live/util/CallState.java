/*
 * Lists six call states, from matching and connecting through conversation and ringing to normal.
 */
package app.live.util;

public enum CallState {
    MATCHING,
    CONNECTING,
    CONVERSATION,
    CALL,
    RING,
    NORMAL,
}
