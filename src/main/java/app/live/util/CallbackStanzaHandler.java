/*
 * Smack filter and listener for callback IQ stanzas. accept admits a stanza only when it is a
 * CallbackIQ and the session's main info exists with callbackEnabled set. processStanza then
 * replies "busy" when the app is not in the NORMAL call state or the XMPP call manager is not
 * idle. It replies "coins_insufficient" when the price level for the caller is not unlocked, and
 * otherwise starts a ring screen carrying the request id.
 */
package app.live.util;

import co.weldania.xmpp.iq.CallbackIQ;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.live.MiLiveActivity;

import account.SessionManager;
import account.UnitPriceManager;
import analytics.EventLogger;

import app.remote.RequestHelper;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public final class CallbackStanzaHandler implements StanzaListener, StanzaFilter {

    @Override
    public final boolean accept(Stanza stanza) {
        boolean need = false;
        if(stanza instanceof CallbackIQ) {
            VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
            need = mainInfo != null && mainInfo.callbackEnabled;
        }
        return need;
    }

    @Override
    public final void processStanza(Stanza stanza) throws SmackException.NotConnectedException, InterruptedException {
        // The cast depends on accept having let through only CallbackIQ instances.
        CallbackIQ callbackIQ = (CallbackIQ) stanza;
        String jid = callbackIQ.getJid();
        String requestId = callbackIQ.getResourceName();
        // Each rejection both sends a reply with the request id and logs the same result string
        // for the jid.
        if (MiApp.instance.appState.getValue() != CallState.NORMAL || !XMPPCallManager.shared().isIdle()) {
            RequestHelper.sendCallbackReply2(jid, requestId, "busy", false);
            EventLogger.logCallBackResult(jid, "busy", false);
        } else {
            // The price is looked up per jid in UnitPriceManager, and its priceValue is checked by
            // LiveUtils.isLevelUnlocked.
            boolean isUnlock = LiveUtils.isLevelUnlocked(UnitPriceManager.getInstance().getPrice(jid).priceValue);
            if (!isUnlock) {
                RequestHelper.sendCallbackReply2(jid, requestId, "coins_insufficient", false);
                EventLogger.logCallBackResult(jid, "coins_insufficient", false);
            } else {
                MiLiveActivity.startFakeRing(MiApp.instance, jid, "call_back", "call_back", "", -1, requestId, 2);
            }
        }
    }
}
