package chatthread;

import android.text.TextUtils;

import java.util.List;

import account.SessionManager;
import api.request.ChatItem;
import app.chat.message.MessageConverter;
import app.contact.ChatContact;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import com.lanreto.livechat.model.UserProfile;

/**
 * Fills a conversation row (ChatContact) from its stored thread: the other member's jid and
 * profile, the unread count and the last message.
 */
public final class ThreadContacts {
    private ThreadContacts() {
    }

    public static ChatContact map(Thread thread, ChatContact contact) {
        if (thread == null) {
            return contact;
        }
        contact.thread = thread;
        contact.threadId = thread.getId() != null ? thread.getId() : -1;
        User peer = peerOf(thread);
        if (peer != null) {
            contact.jid = peer.getEntityID();
            contact.profile = UserProfile.fromUser(peer);
        }
        contact.unreadCount = thread.getUnreadMessagesCount();
        List<Message> messages = thread.getMessages();
        ChatItem last = null;
        if (!messages.isEmpty()) {
            last = MessageConverter.toViewModel(messages.get(messages.size() - 1));
        }
        contact.lastMessage = last;
        return contact;
    }

    public static void attachContact(Thread thread, ChatContact contact) {
        map(thread, contact);
    }

    public static UserProfile getUserProfile(Thread thread) {
        return thread == null ? null : UserProfile.fromUser(peerOf(thread));
    }

    /** The member of the thread who is not the signed-in user. */
    public static User peerOf(Thread thread) {
        String self = SessionManager.getSelfJid();
        for (User user : thread.getUsers()) {
            if (!TextUtils.equals(user.getEntityID(), self)) {
                return user;
            }
        }
        return null;
    }
}
