/*
 * Text chat item with a seen flag, initially false, and a timestamp that starts at -1.
 */
package app.message;

import api.request.ChatTextItem;

public final class TimestampedMessage extends ChatTextItem {
    public boolean seen;
    public long timestamp;

    public TimestampedMessage() {
        this.timestamp = -1L;
        this.seen = false;
    }
}
