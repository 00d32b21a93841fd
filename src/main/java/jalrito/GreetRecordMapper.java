/*
 * Runs after a greeting has been recorded locally and decides whether to also report it through
 * the auto greet request. It checks the per-account reply count in the configuration store. It
 * then returns either an empty stream or the remote request stream, which the caller flattens into
 * its chain.
 */
package jalrito;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToInfo;
import com.lanreto.livechat.utility.LogMessages;

import app.config2.ConfigurationStore;
import io.reactivex.functions.Function;
import api.request.ChatItem;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import app.remote.JalriToMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;

public final class GreetRecordMapper implements Function {
    public final JalriToState state;
    public final VCProto$MsgJalriToInfo info;
    public final String jid;

    public GreetRecordMapper(JalriToState state, VCProto$MsgJalriToInfo info, String jid) {
        this.state = state;
        this.info = info;
        this.jid = jid;
    }

    @Override
    public final Object apply(Object value) {
        // The incoming chat item is only cast. The decision uses the greeting info and the stored
        // count.
        ChatItem chatItem = (ChatItem) value;
        VCProto$MsgJalriToInfo info = this.info;
        LogMessages.log("数据库记录消息成功！消息为:" + info);
        ObservableSource result;
        // Report the greeting only while fewer than 6 auto replies have been counted
        if (!(ConfigurationStore.getInstance().getInt(JalriToState.replyCountKey(), 0) < 6)) {
            LogMessages.log("无需自动发送问候消息!最大发送数量条件不满足");
            result = Observable.empty();
        } else {
            String msgType = info.greetText;
            RequestParams requestParams = new RequestParams();
            // Sends the greeting text under the msgType key and the jid under the jid key;
            // putValue takes the value first and the key second.
            requestParams.putValue(msgType, "msgType");
            requestParams.putValue(this.jid, "jid");
            int i = RequestFactory.DEFAULT_TYPE;
            result = RemoteRequests.fetchWith("user_msg_auto_greet", new JalriToMapper(requestParams));
        }
        return result;
    }
}
