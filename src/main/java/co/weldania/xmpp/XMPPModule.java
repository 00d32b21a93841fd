/*
 * Installs the XMPP network adapter, with its upload and push handlers, into the shared network
 * hub, initializes the XMPP manager, then opens the local database for the stored signed-in user.
 */
package co.weldania.xmpp;

import android.content.Context;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.handlers.XMPPNetworkAdapter;

import core.NetworkHub;

import prefs.Preferences;

public class XMPPModule {
    public static void activate(Context context) {

        NetworkHub.instance.adapter = new XMPPNetworkAdapter();
        NetworkHub.instance.adapter.upload = new XMPPUploadHandler();
        NetworkHub.instance.adapter.push = new XMPPPushHandler();
        XMPPManager.init();

        // The database is named after the local part of the stored user JID
        String userId = (String) Preferences.store.sharedPreferences().getAll().get("auth-current-user-id");
        if(userId!=null&&!userId.isEmpty()&&userId.contains("@")){
            DaoCore.init(context, userId.substring(0,userId.indexOf("@")));
        }

    }
}
