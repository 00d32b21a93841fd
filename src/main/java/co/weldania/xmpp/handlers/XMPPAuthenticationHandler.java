/*
 * Signs in over XMPP from a LoginInfo and tracks the signed-in JID in shared preferences.
 * authenticate checks the JID parts and passes the login to XMPPManager. When that completes, it
 * stores the JID, opens the database for the user, starts a vCard refresh for him in the
 * background and saves his entity. logout clears the stored JID after XMPPManager has logged out,
 * and getCurrentUserEntityID reads it back.
 */
package co.weldania.xmpp.handlers;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.chat.api.AuthService;
import app.model2.LoginInfo;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import io.reactivex.Completable;

import prefs.Preferences;

import settings.AppSettings;

import storage.EntityStore;

/**
 * Logs in to the XMPP server with the login's values (label = local part, subtitle = domain,
 * extra = host, flags = port, secret = password), remembers the signed-in JID and opens the
 * user's database.
 */
public class XMPPAuthenticationHandler implements AuthService {
    public static final String CURRENT_USER_ID = "auth-current-user-id";

    @Override
    public Completable authenticate(LoginInfo loginInfo) {
        final String user = loginInfo.label;
        final String domain = loginInfo.subtitle;
        // Both parts are needed to form user@domain. If either is empty, the call fails at once
        // without touching the network.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(domain)) {
            return Completable.error(new IllegalArgumentException("The login needs a JID of the form user@domain"));
        }
        final String jid = user + "@" + domain;
        return XMPPManager.shared().login(user, loginInfo.secret, domain, loginInfo.extra, loginInfo.flags)
                .doOnComplete(() -> {
                    SharedPreferences.Editor editor = Preferences.store.sharedPreferences().edit();
                    // The JID is stored first, so getCurrentUserEntityID already answers while the
                    // rest of this completion step runs.
                    editor.putString(CURRENT_USER_ID, jid).apply();
                    // The user's database is opened here, before the EntityStore fetch below reads
                    // from it.
                    DaoCore.init(AppSettings.instance.contextRef.get(), user);
                    User current = EntityStore.fetchEntity(jid);
                    // Fire and forget: the vCard fetch runs on its own io thread and its errors
                    // are only printed, so the login completes without waiting for the profile.
                    XMPPManager.shared().userManager.updateUserFromVCard(org.jxmpp.jid.impl.JidCreate.bareFrom(jid))
                            .subscribe(u -> { }, Throwable::printStackTrace);
                    current.update();
                });
    }

    @Override
    public Completable logout() {
        return XMPPManager.shared().logout().doOnComplete(() ->
                Preferences.store.sharedPreferences().edit().remove(CURRENT_USER_ID).apply());
    }

    @Override
    public String getCurrentUserEntityID() {
        // Reading through getAll means a value of another type under this key gives null instead
        // of throwing ClassCastException.
        Object id = Preferences.store.sharedPreferences().getAll().get(CURRENT_USER_ID);
        return id instanceof String ? (String) id : null;
    }
}
