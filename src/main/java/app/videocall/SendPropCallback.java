/*
 * Runs once a prop send is confirmed. It sends the prop through the host's presenter with the call
 * sid and phone-source label, with no extra key. If the host holds a chat message, it marks that
 * message read and persists a message-reply flag.
 */
package app.videocall;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.live.present.LivePresentPresenter;
import com.lanreto.livechat.utility.Callback;
import app.message.ChatMessageInfo;

public final class SendPropCallback implements Callback {
    public final VideoCallFragment host;
    public final VCProto$VPBProp prop;

    public SendPropCallback(VideoCallFragment host,VCProto$VPBProp prop){
        this.host=host;
        this.prop=prop;
    }

    @Override
    public final void onResult(Object obj){
        // The result carries no data: a Void cast only accepts null.
        Void ignored=(Void) obj;
        LivePresentPresenter livePresentPresenter=this.host.presenter;
        VCProto$VPBProp prop=this.prop;
        String targetJid=this.host.getCallSid();
        String sessionId=this.host.getPhoneSourceLabel();
        livePresentPresenter.sendPropMessage(prop,targetJid,sessionId);
        ChatMessageInfo chatMessageInfo=this.host.chatMessage;
        if(chatMessageInfo != null){
            // read changes only the in-memory info; the reply flag is saved to storage through
            // DaoCore.
            chatMessageInfo.read=true;
            Message message=chatMessageInfo.getMessage();
            message.setValueForKey(Boolean.TRUE, "message-reply");
            DaoCore.updateEntity(message);
        }
    }
}
