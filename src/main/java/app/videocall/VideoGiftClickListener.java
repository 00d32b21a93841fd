/*
 * Handles a tap on a requested gift during a video call. It logs two click events from the
 * fragment's giftDemand, then compares prop.type with the account balance. When the balance is
 * short it opens the coin store. Otherwise it hands a callback to runWhenVisible that sends the
 * prop message with the call sid, logs event_send_gift and marks the gift request read and replied
 * in the database.
 */
package app.videocall;

import android.view.View;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.utility.Callback;

import account.AccountHelper;
import analytics.EventLogger;
import app.message.ChatMessageInfo;

public final class VideoGiftClickListener implements View.OnClickListener {
    public final VCProto$VPBProp prop;

    public final VideoCallFragment2 owner;

    public VideoGiftClickListener(VideoCallFragment2 owner, VCProto$VPBProp prop) {
        this.owner = owner;
        this.prop = prop;
    }

    @Override
    public void onClick(View v) {
        VideoCallFragment2 f = owner;
        EventLogger.logUserClickSendGiftMessage(f.giftDemand, f.getPeerJid(), "match_video", f.getPeerJid());

        VCProto$VPBProp prop = this.prop;
        VideoCallFragment2 f2 = owner;
        EventLogger.logSendGiftMessageClick(f2.giftDemand.msgType,
            f2.getPeerJid(), f2.getCallPhoneSource(),
            f2.giftDemand.content, f2.giftDemand.sender);

        // The gift is affordable when prop.type minus the balance is not above zero. For example,
        // prop.type 100 with balance 80 gives 20 and opens the store, while balance 100 gives 0
        // and sends the gift.
        if (prop.type - AccountHelper.getInstance().getBalance() > 0L) {
            VideoCallFragment2 f3 = owner;
            f3.showCoinStore("");
        } else {
            VideoCallFragment2 f4 = owner;
            // The send runs when runWhenVisible invokes this callback, not directly in the click.
            f4.runWhenVisible(new Callback() {
                @Override
                public void onResult(Object o) {
                    owner.presenter.sendPropMessage(prop, owner.getCallSid(), owner.getPhoneSourceLabel());
                    EventLogger.logGiftEvent("event_send_gift", owner.getPeerJid(), "video", prop, "", "star_ask_for_gifts ", owner.getCallPhoneSource());
                    VideoCallFragment2 f = owner;
                    ChatMessageInfo giftDemand = f.giftDemand;
                    // When a gift request is present, it is flagged read in memory, and
                    // message-reply is set to true on its stored message before the entity is
                    // saved.
                    if (giftDemand != null) {
                        giftDemand.read = true;
                        Message message = giftDemand.getMessage();
                        message.setValueForKey(true, "message-reply");
                        DaoCore.updateEntity(message);
                    }
                }
            });
        }
    }
}
