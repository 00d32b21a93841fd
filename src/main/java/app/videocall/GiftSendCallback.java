/*
 * Completes sending a gift that the call peer asked for. GiftSendClickListener passes itself here
 * through runWhenVisible once the balance covers the prop. onResult then sends the prop through
 * the fragment's presenter and logs it. When a demand message is held, it also marks that message
 * read and stores its message-reply flag with DaoCore.updateEntity.
 */
package app.videocall;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import com.lanreto.livechat.utility.Callback;

import analytics.EventLogger;

public final class GiftSendCallback implements Callback<Void> {
    public final GiftSendClickListener param;

    public GiftSendCallback(GiftSendClickListener listener) {
        param = listener;
    }

    @Override
    public void onResult(Void aVoid) {
        param.fragment.presenter.
                sendPropMessage(param.prop, param.fragment.getCallSid(), param.fragment.getPhoneSourceLabel());
        EventLogger.logGiftEvent("event_send_gift", param.fragment.getPeerJid(), "video",
                param.prop, "", "star_ask_for_gifts ", param.fragment.getCallPhoneSource());
        if (param.fragment.chatMessage != null) {
            param.fragment.chatMessage.read = true;
            Message message = param.fragment.chatMessage.getMessage();
            message.setValueForKey(Boolean.TRUE, "message-reply");
            DaoCore.updateEntity(message);
        }
    }
}
