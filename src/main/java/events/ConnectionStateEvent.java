package events;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import meta.MessageMeta;

/**
 * One event on the chat connection's event stream: its kind and, where it has them, the thread and
 * the message it is about. payload and entity name the same message as message. A discarded
 * message has no message entity, only its sender and the word check's result.
 */
public class ConnectionStateEvent {
    public final ConnectionState type;
    public Thread thread;
    public Message message;
    public final Message payload;
    public final Message entity;
    /** For a discarded message: who sent it and what the word check found. */
    public String senderJid;
    public MessageMeta meta;

    public ConnectionStateEvent(ConnectionState type) {
        this(type, null, null);
    }

    public ConnectionStateEvent(ConnectionState type, Thread thread, Message message) {
        this.type = type;
        this.thread = thread;
        this.message = message;
        this.payload = message;
        this.entity = message;
    }

    public ConnectionState getType() {
        return type;
    }

    /** A message added to its thread. */
    public static ConnectionStateEvent messageAdded(Thread thread, Message message) {
        return new ConnectionStateEvent(ConnectionState.MessageAdded, thread, message);
    }

    public static ConnectionStateEvent create(Thread thread, Message message) {
        return messageAdded(thread, message);
    }

    public static ConnectionStateEvent ofMessage(Thread thread, Message message) {
        return messageAdded(thread, message);
    }

    public static ConnectionStateEvent forMessage(Thread thread, Message message) {
        return messageAdded(thread, message);
    }

    /** A message added to the thread it belongs to. */
    public static ConnectionStateEvent wrap(Message message) {
        return messageAdded(message == null ? null : message.getThread(), message);
    }

    /** A new private thread. */
    public static ConnectionStateEvent threadAdded(Thread thread) {
        return new ConnectionStateEvent(ConnectionState.PrivateThreadAdded, thread, null);
    }

    public static ConnectionStateEvent threadCreated(Thread thread) {
        return threadAdded(thread);
    }

    public static ConnectionStateEvent ofNewThread(Thread thread) {
        return threadAdded(thread);
    }

    public static ConnectionStateEvent forThread(Thread thread) {
        return threadAdded(thread);
    }

    /** A thread whose details changed. */
    public static ConnectionStateEvent threadUpdated(Thread thread) {
        return new ConnectionStateEvent(ConnectionState.ThreadDetailsUpdated, thread, null);
    }

    public static ConnectionStateEvent ofThread(Thread thread) {
        return threadUpdated(thread);
    }

    /** For AnchorStatusNotify: the anchor whose presence changed (jid in title, status, language in note). */
    public app.model2.UserInfo userInfo;
    /** For RankingNotify: the ranking the signed-in user reached. */
    public app.model2.GiftProfile ranking;
    /** For Trumpet: the gift banner to show (set by AnchorPublishMessage). */
    public app.model2.MessageData messageData;
}
