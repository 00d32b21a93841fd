/*
 * Comparator for ChatContact values only, ordering them by ContactHelper.compareContacts with the
 * locale given at construction. Unlike ThreadComparator, it has no OnlineFriendsItem case.
 */
package conversations;

import app.contact.ChatContact;

import contactutil.ContactHelper;

import java.util.Comparator;

public final class ThreadOrderComparator implements Comparator<ChatContact> {

    public final String locale;

    /*
     |--------------------------------------------------------------------------
     | Methods
     |--------------------------------------------------------------------------
     */

    public ThreadOrderComparator(String locale) {
        this.locale = locale;
    }

    @Override
    public final int compare(ChatContact first, ChatContact second) {
        return ContactHelper.compareContacts(first, second, locale);
    }
}
