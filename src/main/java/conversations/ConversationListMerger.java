/*
 * Merges without modifying the shown list passed in: it copies the shown rows, then walks the page
 * in order and replaces or appends ChatContact items matched by jid. Page items that are not
 * ChatContact are skipped, and a null page or a null shown list is treated as empty. Page contacts
 * that replace a row are changed in place when the old online state is copied onto them.
 */
package conversations;

import android.text.TextUtils;

import app.contact.ChatContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges a newly loaded page of conversations into the rows a conversation list shows: a loaded
 * contact replaces the shown row with the same jid and keeps its online state when the page has
 * none; contacts not shown yet are added after the shown rows. Other rows stay as they are.
 */
public final class ConversationListMerger {

    public static List<Object> merge(List page, List<Object> shown) {
        List<Object> merged = new ArrayList<>();
        if (shown != null) {
            merged.addAll(shown);
        }
        if (page == null) {
            return merged;
        }
        for (Object item : page) {
            if (!(item instanceof ChatContact)) {
                continue;
            }
            ChatContact contact = (ChatContact) item;
            // The search also covers contacts already appended from this page. A jid repeated
            // within the page therefore replaces its own earlier copy instead of being added
            // twice.
            int index = indexOf(merged, contact.jid);
            if (index == -1) {
                merged.add(contact);
                continue;
            }
            ChatContact old = (ChatContact) merged.get(index);
            // An online state of -1 means the page has not loaded one yet.
            if (contact.onlineStatus == -1) {
                contact.onlineStatus = old.onlineStatus;
            }
            // The new contact takes the old row's position, so existing rows keep their displayed
            // order.
            merged.set(index, contact);
        }
        return merged;
    }

    private static int indexOf(List<Object> rows, String jid) {
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            // TextUtils.equals treats two null jids as equal, so a contact with a null jid matches
            // an existing row with a null jid.
            if (row instanceof ChatContact && TextUtils.equals(((ChatContact) row).jid, jid)) {
                return i;
            }
        }
        return -1;
    }
}
