/*
 * Holds the jid and greeting list last fetched for automatic greetings, and builds the key for the
 * stored auto-reply count. The mappers and callbacks write jid and infos back here as responses
 * arrive, so these fields reflect the latest one stored.
 */
package jalrito;

import emitters.FileEmitterProvider;
import operators.ObservableSubscriber;

import com.facebook.StreamChecks;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToInfo;
import com.lanreto.livechat.module.chat.content.ChatResultMapper;

import account.AccountHelper;
import app.dispatch.CompletionListener;
import app.remote.ErrorConsumer;
import io.reactivex.Observable;
import app.remote.ResultCallback;
import app.remote.RequestHelper;

public final class JalriToState {

    public static JalriToState instance = null;

    public String jid = null;

    public VCProto$MsgJalriToInfo[] infos = null;

    /**
     * Gives a per-account key, with accountName appended after the prefix, when account info
     * exists. Otherwise it gives one shared key.
     */
    public static String replyCountKey() {
        AccountHelper.getInstance();
        if (AccountHelper.getAccountInfo() != null) {
            AccountHelper.getInstance();
            return "auto_message_reply_count_" + AccountHelper.getAccountInfo().accountName;
        } else {
            return "auto_message_reply_count";
        }
    }

    /**
     * Starts the flow: a list request stream, flattened through the result mapper, is handed to
     * the send function, which picks one greeting and sends it to jid.
     */
    public final void loadGreetList(ResultCallback resultCallback, String jid) {
        CompletionListener greetListCall = new CompletionListener(8, this, jid);
        Observable listStream = new FileEmitterProvider<>((io.reactivex.ObservableOnSubscribe) greetListCall).flatMap(new ChatResultMapper(this, 2));
        GreetSendFunction sendFunction = new GreetSendFunction(this, jid, resultCallback);
        RequestHelper.subscribe(new ObservableSubscriber<>(listStream, sendFunction), new StreamChecks(23), new ErrorConsumer(25));
    }
}
