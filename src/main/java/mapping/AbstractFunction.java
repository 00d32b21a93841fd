/*
 * Serves as the base for untyped RxJava mapping functions and supplies static helpers that copy a
 * chat thread's data into a ChatContact. map and getUserProfile both find the other party through
 * getPeer, so they always agree on which member it is.
 */
package mapping;

import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import com.lanreto.livechat.model.UserProfile;

import app.chat.message.MessageConverter;
import app.contact.ChatContact;
import io.reactivex.functions.Function;

/**
 * Base of the stream mapping steps (apply takes and returns Object), with the thread-to-contact
 * mapping they share.
 */
public abstract class AbstractFunction implements Function<Object, Object> {

    @Override
    public abstract Object apply(Object obj) throws Exception;

    /**
     * Fills the contact from the thread: the thread and its id, its unread count and last message,
     * and the jid and profile of its first member who is not the signed-in user. A null thread
     * leaves it as is.
     */
    public static ChatContact map(Thread thread, ChatContact contact) {
        if (thread == null) {
            return contact;
        }
        contact.thread = thread;
        // A thread with no id yet stores -1, so threadId is always set when a thread is given.
        contact.threadId = thread.getId() == null ? -1 : thread.getId();
        contact.unreadCount = thread.getUnreadMessagesCount();
        co.weldania.core.dao.Message last = thread.getLastMessage();
        // Without a last message, lastMessage is cleared to null rather than kept from before.
        contact.lastMessage = last == null ? null : MessageConverter.toViewModel(last);
        User peer = getPeer(thread);
        // When no other member exists, jid and profile keep whatever the contact held before.
        if (peer != null) {
            contact.jid = peer.getEntityID();
            contact.profile = UserProfile.fromUser(peer);
        }
        return contact;
    }

    /** The profile of the thread's first member who is not the signed-in user; null if none. */
    public static UserProfile getUserProfile(Thread thread) {
        User peer = getPeer(thread);
        return peer == null ? null : UserProfile.fromUser(peer);
    }

    /** The thread's first member who is not the signed-in user; null if none or no thread. */
    public static User getPeer(Thread thread) {
        if (thread == null) {
            return null;
        }
        // Members are checked in the thread's order, skipping nulls, and the first one whose isMe
        // is false wins, so a group thread reports only one peer.
        for (User user : thread.getUsers()) {
            if (user != null && !user.isMe()) {
                return user;
            }
        }
        return null;
    }
}
