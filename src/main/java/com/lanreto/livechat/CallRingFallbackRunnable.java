/*
 * Runs on the main thread when MiApp's incoming-call receiver hits an exception while checking a
 * call. It marks the call named by the static MiApp.pendingCallSid with source "fcm" and clears
 * that field. It then logs a successful ring for its own callSid and opens the ring screen through
 * MiLiveActivity.
 */
package com.lanreto.livechat;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lanreto.livechat.module.live.MiLiveActivity;

import analytics.EventLogger;

import app.live.util.LiveUtils;

public final class CallRingFallbackRunnable implements Runnable {
    public final String callSid;
    public final Call call;

    public CallRingFallbackRunnable(String callSid, Call call) {
        this.callSid = callSid;
        this.call = call;
    }

    @Override
    public final void run() {
        Call pendingCall;
        try {
            // pendingCallSid can name a different call than callSid. If the lookup throws, or no
            // call is found, the tagging is skipped, but the field is still cleared.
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
