package jalrito;

import streams.FileEmitterProvider;
import streams.ObservableSubscriber;
import streams.ObserveOnStream;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToInfo;

import io.reactivex.functions.Function;
import mainthread.MainThreadScheduler;
import app.remote.ResultCallback;
import schedulers.SchedulerPool;
import sending.ResultSubscriber;
import sending.SendTextRequest;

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
        // Sends the greeting's reply text, not its greetText.
        String text = this.info.autoReplyText;
        SendTextRequest source = new SendTextRequest(thread, this.callback, text);
        // The send runs on the background scheduler and its result is observed on the main thread.
        ObserveOnStream observed = new FileEmitterProvider<>(source).subscribeOn(SchedulerPool.background).observeOn(MainThreadScheduler.get());
        ResultSubscriber resultSubscriber = new ResultSubscriber();
        // The returned stream is what the caller flattens, so its result drives the next step.
        return new ObservableSubscriber<>(observed, resultSubscriber);
    }
}
