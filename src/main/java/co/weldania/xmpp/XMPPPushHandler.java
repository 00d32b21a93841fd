package co.weldania.xmpp;

import java.util.Collection;

import org.json.JSONObject;

import app.chat.api.PushChannelService;

/**
 * Push channels are unsupported: both subscribe calls always return false, and pushing does
 * nothing.
 */
public class XMPPPushHandler implements PushChannelService {
    @Override public boolean subscribeToPushChannel(String channel) {
        return false;
    }

    @Override public boolean unsubscribeToPushChannel(String channel) {
        return false;
    }

    public void pushToChannels(Collection<String> channels, JSONObject data) {

    }
}
