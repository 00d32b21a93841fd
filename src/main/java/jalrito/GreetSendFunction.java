/*
 * Takes a greeting list, picks one entry at random and starts sending it to the given jid without
 * waiting. The chain creates the chat thread, sends the auto-reply text into it, and may then
 * report the greeting remotely. The work runs on the io scheduler, and results reach the
 * dispatcher on the main thread. The input array is returned unchanged, so the outer stream
 * continues whether or not sending succeeds.
 */
package jalrito;

import com.facebook.StreamSources;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToInfo;
import com.lanreto.livechat.utility.LogMessages;
import app.callbacks.ResultDispatcher;
import app.chat.message.MessageFactory;
import app.chat.message.TranslateSessionHolder;
import io.reactivex.functions.Function;
import functions.RxConsumers;
import mainthread.MainThreadScheduler;
import app.remote.ResultCallback;
import schedulers.Schedulers;
import io.reactivex.Single;

import java.util.Random;

public final class GreetSendFunction implements Function {

    public final JalriToState state;
    public final String jid;
    public final ResultCallback callback;

    public GreetSendFunction(JalriToState state, String jid, ResultCallback callback) {
        this.state = state;
        this.jid = jid;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        VCProto$MsgJalriToInfo[] greetInfos = (VCProto$MsgJalriToInfo[]) value;
        JalriToState state = this.state;
        // A null or empty list sends nothing but is still returned.
        if (!(greetInfos == null || greetInfos.length == 0)) {
            // Pick one greeting at random and send it into the chat thread of this jid
            int randomIndex = new Random().nextInt(greetInfos.length);
            VCProto$MsgJalriToInfo info = greetInfos[randomIndex];
            LogMessages.log("随机到消息索引 randomIndex = " + randomIndex + " , 消息为:" + info);
            final TranslateSessionHolder instance = TranslateSessionHolder.getInstance();
            instance.getPageHelper();
            final String jid = this.jid;
            Single threadSource = MessageFactory.createRequest(jid);
            GreetThreadMapper threadMapper = new GreetThreadMapper(info, callback);
            // The subscription is not kept, so this send cannot be cancelled from here.
            threadSource.flatMapObservable(threadMapper).flatMap(new GreetRecordMapper(state, info, jid))
                    .subscribeOn(Schedulers.io)
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(new ResultDispatcher(state, 19),
                            new StreamSources(22),
                            RxConsumers.EMPTY_ACTION);
        }
        return greetInfos;
    }
}
