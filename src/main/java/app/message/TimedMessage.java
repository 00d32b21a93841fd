/*
 * Chat item with a count and a lastSeen time that starts at -1.
 */
package app.message;

import api.request.ChatItem;

public final class TimedMessage extends ChatItem {
    public long lastSeen;
    public int count;

    public TimedMessage() {
        this.lastSeen = -1L;
    }
}
