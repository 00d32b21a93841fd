/*
 * Orders chat list items so OnlineFriendsItem entries sort first. The order between two
 * ChatContact values comes from ContactHelper.compareContacts with the stored locale.
 */
package conversations;

import app.contact.ChatContact;
import app.contact.OnlineFriendsItem;

import contactutil.ContactHelper;

import java.util.Comparator;

public final class ThreadComparator implements Comparator<Object> {

    public final String locale;

    public ThreadComparator(String locale) {
        this.locale = locale;
    }

    @Override
    public final int compare(Object object, Object object1) {
        if (object instanceof OnlineFriendsItem) {
            return -1;
        }
        if (object1 instanceof OnlineFriendsItem) {
            return 1;
        }
        // Any value that is neither an OnlineFriendsItem nor a ChatContact throws
        // ClassCastException here.
        ChatContact first = (ChatContact) object;
        ChatContact second = (ChatContact) object1;
        return ContactHelper.compareContacts(first, second, this.locale);
    }

}
