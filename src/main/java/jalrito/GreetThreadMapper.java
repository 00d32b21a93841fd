/*
 * Turns a chat thread into a stream that sends the greeting's auto-reply text into that thread.
 */
package jalrito;

import io.reactivex.internal.operators.observable.ObservableObserveOn;
import emitters.FileEmitterProvider;
import operators.ObservableSubscriber;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToInfo;

import io.reactivex.functions.Function;
import mainthread.MainThreadScheduler;
import app.remote.ResultCallback;
import schedulers.Schedulers;
import app.chat.message.SentMessageMapper;
import app.messaging.SendMessageOnSubscribe;
import io.reactivex.Observable;

public final class GreetThreadMapper implements Function {
    public final VCProto$MsgJalriToInfo info;
    public final ResultCallback callback;

    public GreetThreadMapper(VCProto$MsgJalriToInfo info, ResultCallback callback) {
        this.info = info;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) value;
        String text = this.info.autoReplyText;
        // Uses autoReplyText, not greetText; greetText is sent later by the record mapper as
        // msgType.
        SendMessageOnSubscribe source = new SendMessageOnSubscribe(thread, this.callback, text);
        // Sending subscribes on the io scheduler and emits on the main thread before the result
        // mapper sees the result.
        Observable observed = new FileEmitterProvider<>(source).subscribeOn(Schedulers.io).observeOn(MainThreadScheduler.get());
        SentMessageMapper resultSubscriber = new SentMessageMapper();
        // Returned as an observable so the caller's flatMapObservable can chain on it. The
        // sent-message result, mapped by SentMessageMapper, feeds the next flatMap.
        return new ObservableSubscriber<>(observed, resultSubscriber);
    }
}
