package events;

import meta.MessageMeta;

/**
 * A chat event about a message that was dropped on arrival (DiscardMessage): who sent it and the
 * sensitive-content verdict that dropped it.
 */
public class ConnectionEvent extends ConnectionStateEvent {
    public String senderJid;
    public MessageMeta meta;

    public ConnectionEvent(ConnectionState type) {
        super(type);
    }
}
