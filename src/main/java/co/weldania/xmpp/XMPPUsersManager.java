/*
 * Keeps stored chat users in step with their vCards, always keyed by the bare JID so that all
 * resources of one account share one user. loadUserFromJid returns the stored user when it already
 * has metadata and otherwise goes through updateUserFromVCard. That method fetches the entity,
 * loads the vCard over the authenticated connection and copies its values with the static
 * overload. It then names the user from the JID if he still has no metadata, and saves him.
 */
package co.weldania.xmpp;

import co.weldania.core.dao.User;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;

import storage.EntityStore;

/**
 * Loads chat users: from the database, and their profile (name, avatar) from their vCard.
 */
public class XMPPUsersManager {

    /** The stored user, after a vCard fetch when he is new or has no profile yet. */
    public Single<User> loadUserFromJid(Jid jid) {
        // defer makes the database lookup happen at subscription time, not when the Single is
        // built.
        return Single.defer(() -> {
            User user = EntityStore.fetchUser(jid.asBareJid().toString());
            if (user != null && user.getMetadata() != null) {
                return Single.just(user);
            }
            return updateUserFromVCard(jid);
        });
    }

    /** Fetches the user's vCard and stores its values on the user (made when missing). */
    public Single<User> updateUserFromVCard(Jid jid) {
        return Single.fromCallable(() -> {
            // This uses the same bare-JID key that loadUserFromJid reads, so the saved result is
            // what later lookups find.
            User user = EntityStore.fetchEntity(jid.asBareJid().toString());
            AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
            EntityBareJid bareJid = jid.asEntityBareJidIfPossible();
            // A JID that is not an entity JID gives null here and skips the vCard fetch; the user
            // is still named and saved below.
            if (connection != null && connection.isAuthenticated() && bareJid != null) {
                try {
                    VCard vCard = VCardManager.getInstanceFor(connection).loadVCard(bareJid);
                    updateUserFromVCard(user, vCard);
                } catch (Exception e) {
                    // No vCard (or no answer): the user keeps what is stored.
                    e.printStackTrace();
                }
            }
            if (user.getMetadata() == null) {
                user.setName(jid.getLocalpartOrNull() == null ? jid.toString() : jid.getLocalpartOrNull().toString());
            }
            user.update();
            return user;
        }).subscribeOn(Schedulers.io());
    }

    public static void updateUserFromVCard(User user, VCard vCard) {
        if (vCard == null) {
            return;
        }
        // The nickname is preferred over the formatted name. Each field is copied only when
        // present, so a field missing from the vCard never clears a stored value.
        String name = vCard.getNickName() != null ? vCard.getNickName() : vCard.getField("FN");
        if (name != null) {
            user.setName(name);
        }
        if (vCard.getField("URL") != null) {
            user.setAvatarURL(vCard.getField("URL"));
        }
        if (vCard.getEmailHome() != null) {
            user.setMetaString("email", vCard.getEmailHome());
        }
        if (vCard.getField("GENDER") != null) {
            user.setMetaString("gender", vCard.getField("GENDER"));
        }
        if (vCard.getField("BDAY") != null) {
            user.setDateOfBirth(vCard.getField("BDAY"));
        }
        // Country is read from the work address, the same place where XMPPCoreHandler.pushUser
        // writes it.
        if (vCard.getAddressFieldWork("CTRY") != null) {
            user.setCountryCode(vCard.getAddressFieldWork("CTRY"));
        }
    }
}
