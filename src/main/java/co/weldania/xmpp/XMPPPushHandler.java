/*
 * Publish-subscribe access is resolved afresh on each call from the shared XMPP connection and the
 * configured service setting, and every operation turns into false or a no-op when that resolution
 * yields nothing. Exceptions never leave these methods; they are printed and reported as false or
 * simply ended.
 */
package co.weldania.xmpp;

import android.text.TextUtils;

import java.util.Collection;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.pubsub.LeafNode;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.pubsub.SimplePayload;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

import app.chat.api.PushChannelService;

import settings.AppSettings;

/**
 * Push channels are nodes of the server's publish-subscribe service: subscribing to a channel
 * subscribes the signed-in user to its node (false when that fails), and pushing publishes the
 * JSON data to each channel's node.
 */
public class XMPPPushHandler implements PushChannelService {

    /**
     * Returns null when there is no connection, it is not authenticated, or no publish-subscribe
     * service is configured; callers treat null as "cannot push".
     */
    private static PubSubManager manager() throws Exception {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        String service = AppSettings.instance.getString("xmpp_pubsub_service");
        if (connection == null || !connection.isAuthenticated() || TextUtils.isEmpty(service)) {
            return null;
        }
        return PubSubManager.getInstance(connection, JidCreate.bareFrom(service));
    }

    /**
     * The bare JID of the connected user, or null when there is no connection or user.
     */
    private static String myJid() {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        return connection == null || connection.getUser() == null ? null : connection.getUser().asEntityBareJidString();
    }

    @Override public boolean subscribeToPushChannel(String channel) {
        try {
            PubSubManager manager = manager();
            if (manager == null) {
                return false;
            }
            // Subscribing creates the node when it is missing, so subscribing to a new channel
            // succeeds without a prior publish.
            manager.getOrCreateLeafNode(channel).subscribe(myJid());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override public boolean unsubscribeToPushChannel(String channel) {
        try {
            PubSubManager manager = manager();
            if (manager == null) {
                return false;
            }
            // Unsubscribing only looks the node up, so an unknown channel throws and is reported
            // as false.
            manager.getLeafNode(channel).unsubscribe(myJid());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void pushToChannels(Collection<String> channels, JSONObject data) {
        try {
            PubSubManager manager = manager();
            if (manager == null) {
                return;
            }
            // The JSON text is escaped, wrapped once in a push element, and reused for every
            // channel.
            String xml = "<push xmlns=\"vshow:push\">" + StringUtils.escapeForXmlText(data.toString()) + "</push>";
            // The catch sits outside the loop, so the first failing channel stops publishing;
            // channels before it have already received the item.
            for (String channel : channels) {
                LeafNode node = manager.getOrCreateLeafNode(channel);
                node.publish(new PayloadItem<>(new SimplePayload("push", "vshow:push", xml)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
