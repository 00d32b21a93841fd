/*
 * Sends one gift prop when the callback fires, ignoring the value passed to onResult. The owner's
 * presenter, call sid and phone source label are all read at that moment. Gifting therefore goes
 * to whatever call the fragment holds when the result arrives.
 */
package app.videocall;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.live.present.LivePresentPresenter;
import com.lanreto.livechat.utility.Callback;

/**
 * Deferred gift send: the call sid and label are read when the callback runs, not when it was
 * created.
 */
public final class RingGiftSendCallback implements Callback {
   public final RingCallFragment owner;
   public final VCProto$VPBProp prop;

   public RingGiftSendCallback(RingCallFragment owner, VCProto$VPBProp prop) {
      this.owner = owner;
      this.prop = prop;
   }

   @Override
   public final void onResult(Object value) {
      // RingCallFragment is used through its VideoChatFragment type, whose presenter and getters
      // supply the send arguments.
      VideoChatFragment fragment = this.owner;
      LivePresentPresenter presenter = fragment.presenter;
      String callSid = fragment.getCallSid();
      String phoneSourceLabel = fragment.getPhoneSourceLabel();
      presenter.sendPropMessage(this.prop, callSid, phoneSourceLabel);
   }
}
