/*
 * Gives the chat layer users by JID and handles publishing and reconnecting for the signed-in
 * user. loadUserFromJid answers from the store at once. For a new user, or one without a profile,
 * it also starts a vCard refresh whose result reaches the store later. pushUser writes the current
 * user's profile into his own vCard. reconnect and isAuthenticated both work on the single
 * connection held by XMPPManager.
 */
package co.weldania.xmpp.handlers;

import app.model4.CurrentUserHolder;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jxmpp.jid.impl.JidCreate;

import storage.EntityStore;

/**
 * Users over XMPP: the signed-in user (CurrentUserHolder), users by JID (their vCard fetched in the
 * background when new), publishing one's own vCard, reconnecting.
 */
public class XMPPCoreHandler extends CurrentUserHolder {

    @Override
    public User loadUserFromJid(String jid) {
        if (jid == null) {
            return null;
        }
        User user = EntityStore.fetchUser(jid);
        // The returned entity is the one from before the refresh, so callers see the vCard values
        // only on a later lookup.
        if (user == null || user.getMetadata() == null) {
            user = EntityStore.fetchEntity(jid);
            try {
                // JidCreate.from throws on a malformed string; catching it here means a bad JID
                // still returns the stored entity.
                XMPPManager.shared().userManager.updateUserFromVCard(JidCreate.from(jid))
                        .subscribe(u -> { }, Throwable::printStackTrace);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return user;
    }

    /** Publishes the signed-in user's name, avatar, about text, gender and birth date as his vCard. */
    @Override
    public Completable pushUser() {
        return Completable.fromAction(() -> {
            User user = currentUserModel();
            AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
            if (user == null || connection == null || !connection.isAuthenticated()) {
                return;
            }
            VCardManager manager = VCardManager.getInstanceFor(connection);
            // The existing vCard is loaded and changed in place, so fields that are not set here
            // keep their values when it is saved.
            VCard vCard = manager.loadVCard();
            vCard.setNickName(user.getName());
            vCard.setField("URL", user.getAvatarURL());
            vCard.setField("DESC", user.getAboutMe());
            // A gender of 0 is not written, so the vCard's GENDER stays as it was.
            if (user.getGender() != 0) {
                vCard.setField("GENDER", String.valueOf(user.getGender()));
            }
            if (user.getDateOfBirth() != null) {
                vCard.setField("BDAY", user.getDateOfBirth());
            }
            if (user.getCountryCode() != null) {
                // A work address: vcard-temp parsers file ADR fields sent before a HOME mark as work ones.
                vCard.setAddressFieldWork("CTRY", user.getCountryCode());
            }
            manager.saveVCard(vCard);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void reconnect() {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        // Only a disconnected connection is touched; a connection that is open but not
        // authenticated is left alone.
        if (connection != null && !connection.isConnected()) {
            Schedulers.io().scheduleDirect(() -> {
                try {
                    connection.connect();
                    if (!connection.isAuthenticated()) {
                        // login with no arguments reuses the credentials the connection was
                        // configured with.
                        connection.login();
                    }
                } catch (Exception e) {
                    // Failures are only printed; the caller gets no result and can call reconnect
                    // again.
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public boolean isAuthenticated() {
        return XMPPManager.shared().isConnectedAndAuthenticated();
    }
}
