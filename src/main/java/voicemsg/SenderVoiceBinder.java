/*
 * Binds outgoing voice-message bubbles. Unlike the receiving side it downloads nothing: listeners
 * are attached right away, and the click listener plays from the message's firstText. The holder's
 * disposable field holds the progress timer, which detach, recycle, rebind and startProgressTimer
 * each dispose before going on.
 */
package voicemsg;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.bubble.BaseBubbleHolder;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import app.databinding.VoiceRecordBinding;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import functions.RxConsumers;

import java.util.concurrent.TimeUnit;

import mainthread.MainThreadScheduler;

import app.message.TimestampedMessage;

import io.reactivex.Observable;

import schedulers.Schedulers;

import adapter.ViewHolder;

public final class SenderVoiceBinder extends BaseBubbleHolder {
    public SenderVoiceBinder(MiAbsMessageFragment miAbsMessageFragment) {
        super(miAbsMessageFragment);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bind((ViewHolder) holder, (TimestampedMessage) item);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Disposable disposable = viewHolder.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Disposable disposable = viewHolder.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_voice;
    }

    @Override
    public final void bind(ViewHolder viewHolder, Object item) {
        bind(viewHolder, (TimestampedMessage) item);
    }

    public final void bind(ViewHolder<VoiceRecordBinding> viewHolder, TimestampedMessage timestampedMessage) {
        super.bind(viewHolder, timestampedMessage);
        VoiceRecordBinding voiceRecordBinding = viewHolder.binding;
        // The send-state view is refreshed on every bind with the message and the binder's
        // bubbleState.
        voiceRecordBinding.sendStateView.updateMessageState(timestampedMessage, this.bubbleState);
        // Cancels a timer left by the message this reused holder showed before.
        Disposable disposable = viewHolder.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // SenderVoiceClickListener sets seen on a tap and clears it on stop or error, so a row
        // rebound during playback resumes the animation with a timer counting again from 500.
        if (timestampedMessage.seen) {
            voiceRecordBinding.replayView.startPlay();
            startProgressTimer(viewHolder);
        } else {
            voiceRecordBinding.replayView.stopPlay();
        }
        // New listeners replace any from an earlier bind and each holds this message, so taps act
        // on what the row now shows.
        voiceRecordBinding.progressLayout.setOnLongClickListener(new SenderVoiceLongClickListener(this, timestampedMessage));
        voiceRecordBinding.progressLayout.setOnClickListener(new SenderVoiceClickListener(this, timestampedMessage, viewHolder));
        BaseBubbleHolder.setBubbleBackground(voiceRecordBinding.progressLayout, timestampedMessage, true);
    }

    // Advances the progress bar every 500 ms while the voice message plays.
    public final void startProgressTimer(final ViewHolder<VoiceRecordBinding> viewHolder) {
        Disposable disposable = viewHolder.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Ticks arrive every 500 ms starting at 0, so progress is 500, 1000, ...; with a max of
        // 1500 the third tick reaches it and the subscription disposes itself.
        viewHolder.disposable = Observable.interval(500L, 500L, TimeUnit.MILLISECONDS, Schedulers.computation).subscribeOn(Schedulers.io).observeOn(MainThreadScheduler.get()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                int progress = (int) ((((Long) obj).longValue() + 1) * 500);
                viewHolder.binding.progressLayout.setProgress(progress);
                if (progress >= viewHolder.binding.progressLayout.getMax()) {
                    viewHolder.disposable.dispose();
                }
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                // A stream error also stops the timer.
                viewHolder.disposable.dispose();
            }
        }, RxConsumers.EMPTY_ACTION);
    }
}
