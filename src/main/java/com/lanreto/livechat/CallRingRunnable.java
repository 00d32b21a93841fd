/*
 * Runs on the main thread when MiApp's receiver accepts an incoming P2P call that does not need
 * rejecting. Its steps match the fallback runnable: tag the call in MiApp.pendingCallSid as "fcm",
 * clear that static, log ring_success for callSid, then start the ring screen with MiApp.instance
 * as context.
 */
package com.lanreto.livechat;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lanreto.livechat.module.live.MiLiveActivity;

import analytics.EventLogger;

import app.live.util.LiveUtils;

public final class CallRingRunnable implements Runnable {
    public final String callSid;
    public final Call call;

    public CallRingRunnable(String callSid, Call call) {
        this.callSid = callSid;
        this.call = call;
    }

    @Override
    public final void run() {
        Call pendingCall;
        try {
            // A failed lookup only skips the "fcm" tag. The ring is still logged and the screen
            // still opens for callSid.
            pendingCall = XMPPCallManager.shared().getCallById(MiApp.pendingCallSid);
        } catch (Exception e) {
            e.printStackTrace();
            pendingCall = null;
        }
        if (pendingCall != null) {
            pendingCall.setSource("fcm");
        }
        MiApp.pendingCallSid = null;
        EventLogger.logCallIn(true, LiveUtils.getCallSourceById(callSid), "ring_success", call);
        MiLiveActivity.startRingCall(MiApp.instance, callSid);
    }
}
