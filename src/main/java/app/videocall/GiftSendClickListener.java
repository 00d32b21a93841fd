/*
 * Handles a tap on the gift-demand area of the call screen. It logs the click from the fragment's
 * current demand message, then either opens the coin store or defers the send to GiftSendCallback.
 * showGiftDemand fills chatMessage before it attaches this listener.
 */
package app.videocall;

import android.view.View;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import account.AccountHelper;
import analytics.EventLogger;

public final class GiftSendClickListener implements View.OnClickListener {

    public final VideoCallFragment fragment;
    public final VCProto$VPBProp prop;

    public GiftSendClickListener(VideoCallFragment fragment, VCProto$VPBProp prop) {
        this.fragment = fragment;
        this.prop = prop;
    }

    /**
     * prop.type is compared against the balance as the gift's cost. Type 50 with balance 30 leaves
     * 20, so the coin store opens. A balance of 50 or more gives zero or less, so the send goes
     * ahead.
     */
    @Override
    public void onClick(View v) {
        EventLogger.logUserClickSendGiftMessage(fragment.chatMessage,
                fragment.getPeerJid(), fragment.matchSource, fragment.contactJid);
        EventLogger.logSendGiftMessageClick(
                fragment.chatMessage.msgType, fragment.getPeerJid(),
                fragment.getCallPhoneSource(), fragment.chatMessage.content,
                fragment.chatMessage.sender);
        // ask for a recharge when the balance cannot cover the gift
        if (prop.type - AccountHelper.getInstance().getBalance() > 0) {
            fragment.showCoinStore(null, "");
        } else
            fragment.runWhenVisible(new GiftSendCallback(this));
    }
}
