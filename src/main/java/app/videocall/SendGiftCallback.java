/*
 * Runs once a gift is confirmed. It sends the prop through the host's presenter with the call sid,
 * the phone-source label and the fixed "video_send_gift" key. If the host holds a gift-demand
 * message, it marks that message read and stores a message-reply flag on it.
 */
package app.videocall;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.live.present.LivePresentPresenter;
import com.lanreto.livechat.utility.Callback;
import app.message.ChatMessageInfo;

public final class SendGiftCallback implements Callback {
    public final VideoCallFragment2 host;
    public final VCProto$VPBProp prop;
    public final String sendGiftKey;

    public SendGiftCallback(VideoCallFragment2 host,VCProto$VPBProp prop) {
        this.host = host;
        this.prop = prop;
        this.sendGiftKey = "video_send_gift";
    }

    @Override
    public final void onResult(Object obj){
        // The result carries no data: a Void cast only accepts null.
        Void ignored=(Void) obj;
        LivePresentPresenter livePresentPresenter=this.host.presenter;
        VCProto$VPBProp prop=this.prop;
        String targetJid=this.host.getCallSid();
        String sessionId=this.host.getPhoneSourceLabel();
        String key=this.sendGiftKey;
        livePresentPresenter.sendPropMessageWithCallback(prop,targetJid,sessionId,key);
        ChatMessageInfo chatMessageInfo=this.host.giftDemand;
        if(chatMessageInfo != null){
            // read changes only the in-memory info; the reply flag is written to the stored
            // message and saved through DaoCore.
            chatMessageInfo.read=true;
            Message message=chatMessageInfo.getMessage();
            message.setValueForKey(Boolean.TRUE, "message-reply");
            DaoCore.updateEntity(message);
        }
    }
}
