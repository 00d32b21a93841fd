/*
 * Blocks and unblocks chat users in two places. Locally, the user is kept as a contact of type
 * Blocked on the current user; on the server, the blocking command is sent. isBlocked and
 * getBlockList read only the local side, so they also answer while offline. The server commands
 * are skipped when there is no authenticated connection.
 */
package co.weldania.xmpp.handlers;

import app.chat.api.BlockService;
import app.model2.ContactAction;

import auth.AuthManager;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smackx.blocking.BlockingCommandManager;
import org.jxmpp.jid.impl.JidCreate;

import storage.EntityStore;

/**
 * Blocking: a blocked user is kept as a contact of type Blocked (so his conversations are left out
 * of the list) and is blocked on the server (XEP-0191), so his messages no longer arrive.
 */
public class XMPPBlockingHandler implements BlockService {

    @Override
    public boolean isBlocked(String userId) {
        User user = EntityStore.fetchUser(userId);
        // A user who is not in the store counts as not blocked.
        return user != null && ContactAction.Blocked.name().equals(user.getContactType());
    }

    @Override
    public Completable blockUser(String userId) {
        return Completable.fromAction(() -> {
            User me = AuthManager.currentUser();
            // Kept with his name and avatar from his vCard, which the block list shows.
            User user = XMPPManager.shared().userManager.updateUserFromVCard(JidCreate.from(userId)).blockingGet();
            if (me != null) {
                me.addContact(user, ContactAction.Blocked);
            }
            AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
            // Offline, only the local contact is recorded; this code does not send the server
            // command later.
            if (connection != null && connection.isAuthenticated()) {
                BlockingCommandManager.getInstanceFor(connection).blockContacts(Collections.singletonList(JidCreate.from(userId)));
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable unblockUser(String userId) {
        return Completable.fromAction(() -> {
            User me = AuthManager.currentUser();
            User user = EntityStore.fetchUser(userId);
            // Unblocking a user unknown to the store still sends the unblock command to the
            // server.
            if (me != null && user != null) {
                me.deleteContact(user, ContactAction.Blocked);
            }
            AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
            if (connection != null && connection.isAuthenticated()) {
                BlockingCommandManager.getInstanceFor(connection).unblockContacts(Collections.singletonList(JidCreate.from(userId)));
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<User>> getBlockList() {
        return Observable.fromCallable(() -> {
            User me = AuthManager.currentUser();
            // With no signed-in user the result is an empty list, not an error.
            return me == null ? Collections.<User>emptyList() : me.getContacts(ContactAction.Blocked);
        }).subscribeOn(Schedulers.io());
    }
}
