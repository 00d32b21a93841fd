/*
 * Sets up the call-back screen on top of the base call fragment. readArguments sets the cancel and
 * timeout text keys, stores the resource name and logs a show event keyed by the contact.
 * onAnswerClick logs an answer-click event. onConnecting and onCallEnded each send a callback
 * reply carrying that resource name and log the result: on connect with an empty reason and true,
 * on end with the given reason and false.
 */
package app.videocall;

import analytics.EventLogger;
import app.remote.RequestHelper;
import params.EventParams;

public class CallBackFragment extends BaseCallFragment {
    public String resourceName;

    @Override
    public final void initView() {
        super.initView();
    }

    @Override
    public final void readArguments() {
        super.readArguments();
        statusText = "call_back_cancel";
        timeoutText = "call_back_timeout";
        // Read here so that onConnecting and onCallEnded can send it; Bundle.getString gives null
        // if the key is absent.
        resourceName = getArguments().getString("resource_name");
        String peer = contactJid;
        String tag = "anchor_jid";
        EventParams eventParams = EventLogger.createParams();
        androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(eventParams, "user_jid", tag, peer);
        EventLogger.sendEvent("event_call_back_show", eventParams);
    }

    @Override
    public final void onAnswerClick() {
        String aJ = contactJid;
        String what = "anchor_jid";
        androidx.activity.EventHelpers.sendEvent(what, aJ, "event_call_back_answer_click");
    }

    @Override
    public final void onConnecting() {
        RequestHelper.sendCallbackReply2(contactJid, resourceName, "", true);
        EventLogger.logCallBackResult(contactJid, "", true);
    }

    @Override
    public final void onCallEnded(String reason) {
        RequestHelper.sendCallbackReply2(contactJid, resourceName, reason, false);
        EventLogger.logCallBackResult(contactJid, reason, false);
    }
}
