/*
 * Static helpers for conversation rows: fillFromCursor turns one database row into a ChatContact,
 * and compareContacts orders contacts for display. Filling builds a temporary User from the row's
 * id and metadata only to derive the profile. When withMessage is set, filling also loads the
 * latest message entity by the row's _id and converts it to a view model. The comparator depends
 * on lastMessage being set by that fill; a contact without it sorts as if its last activity were
 * at time zero.
 */
package contactutil;

import android.database.Cursor;

import java.text.Collator;
import java.util.Locale;

import app.chat.message.MessageConverter;
import app.contact.ChatContact;
import app.contact.ContactType;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.User;

import com.lanreto.livechat.model.UserProfile;

/**
 * Conversation rows: filled from the conversation list's database rows (ThreadListLoader) and
 * ordered for the list.
 */
public final class ContactHelper {
    private ContactHelper() {
    }

    /**
     * Fills the row from a cursor with USER_ID, METADATA and THREAD_ID and, when withMessage is
     * set, UNREAD and the latest message's columns.
     */
    public static void fillFromCursor(Cursor cursor, ChatContact contact, long myId, boolean withMessage) {
        contact.jid = cursor.getString(column(cursor, "USER_ID"));
        contact.threadId = cursor.getLong(column(cursor, "THREAD_ID"));
        User user = new User();
        user.setEntityID(contact.jid);
        user.setMetadata(cursor.getString(column(cursor, "METADATA")));
        contact.profile = UserProfile.fromUser(user);
        if (withMessage) {
            contact.unreadCount = cursor.getInt(column(cursor, "UNREAD"));
            // The message is looked up by the row's _id column. A message that no longer exists
            // leaves lastMessage null instead of failing.
            long messageId = cursor.getLong(column(cursor, "_id"));
            Message message = DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.Id, messageId);
            contact.lastMessage = message != null ? MessageConverter.toViewModel(message) : null;
        }
    }

    /**
     * Turns a missing column into an IllegalStateException that names it, instead of passing -1 on
     * to the Cursor getters.
     */
    private static int column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index < 0) {
            throw new IllegalStateException("No column " + name);
        }
        return index;
    }

    /**
     * System conversations first, then the most recent message first, then by name in the
     * language's order.
     */
    public static int compareContacts(ChatContact first, ChatContact second, String locale) {
        boolean firstSystem = first.status == ContactType.System;
        boolean secondSystem = second.status == ContactType.System;
        // When exactly one contact is a system conversation, that contact sorts first whatever its
        // time or name.
        if (firstSystem != secondSystem) {
            return firstSystem ? -1 : 1;
        }
        // The arguments are swapped so the later time sorts first. Example: first at 2000 ms and
        // second at 1000 ms gives Long.compare(1000, 2000) = -1, so first comes before second.
        int byTime = Long.compare(lastActivity(second), lastActivity(first));
        if (byTime != 0) {
            return byTime;
        }
        // A missing profile or name compares as the empty string, so all unnamed contacts compare
        // equal among themselves.
        String firstName = first.profile != null && first.profile.name != null ? first.profile.name : "";
        String secondName = second.profile != null && second.profile.name != null ? second.profile.name : "";
        // A new Collator is built for every comparison. locale is passed to new Locale(String) as
        // a language code, and null falls back to the device default.
        Collator collator = Collator.getInstance(locale != null ? new Locale(locale) : Locale.getDefault());
        return collator.compare(firstName, secondName);
    }

    /**
     * Returns the latest message's date in millis, or 0 when lastMessage, its message or the date
     * is missing. Contacts with no message therefore sort after contacts whose message has a
     * positive timestamp.
     */
    private static long lastActivity(ChatContact contact) {
        if (contact.lastMessage != null && contact.lastMessage.getMessage() != null
                && contact.lastMessage.getMessage().getDate() != null) {
            return contact.lastMessage.getMessage().getDate().getMillis();
        }
        return 0L;
    }
}
