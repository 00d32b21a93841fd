package app.chat.message;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;

import app.contact.ChatContact;

import remote.ResponseMapper;

import auth.AuthManager;

import app.tasks.CallbackAdapter;

public final class MessageFactory {

    public static cj.f_2 createRequest(
            String text
    ) {
        return new cj.f_2<>(new cj.a_2<>(new CallbackAdapter(text, 10)), new ResponseMapper(2));
    }


    /**
     * send gift message
     */
    public static bj.f_2 sendGiftMessage(ChatContact chatContact, VCProto$VPBProp giftInfo, boolean isHideName, long giftInt, String giftName, String text, int giftCount) {
        // The third argument is true only when the gift's priority equals 1; the thread comes from
        // the contact, which may load it from the database.
        ni.p_2 messageDraftObservable = AuthManager.messageSender().sendMessageWithGift(giftInt, isHideName, giftInfo.priority == 1, giftInfo.name, giftInfo.type, chatContact.getThread(), null, giftName, text, giftCount);
        // Each draft the sender emits is mapped to a chat view model before the wrapper built
        // below.
        bj.u_2 sentMessages = new bj.u_2<>(messageDraftObservable, new SentMessageMapper());
        return new bj.f_2<>(sentMessages, new com.facebook.u_2(13));
    }

    /**
     * Returns the draft stream mapped to view models; nothing is sent until it is subscribed.
     */
    public static bj.u_2 sendTextMessage(co.weldania.core.dao.Thread thread, String text, int flag) {
        ni.p_2 messageDraftObservable = AuthManager.messageSender().sendMessageWithText(text, thread, null, flag, null);
        return new bj.u_2<>(messageDraftObservable, new TextMessageMapper());
    }
}
