/*
 * Plays a downloaded incoming voice message when its bubble is tapped, passing the local file path
 * to the shared chat helper. The PlaybackListener keeps the message's seen flag, the wave
 * animation and the binder's progress timer in step with playback: onStart turns them on, while
 * onError and onStop turn them off and reset the bar to 0.
 */
package voicemsg;

import android.view.View;

import app.audio.PlaybackListener;

import app.chat.message.MessageConverter;
import app.chat.message.TranslateSessionHolder;

import com.lanreto.livechat.base.MiVideoChatActivity;

import app.remote.ErrorConsumer;

import app.databinding.VoiceRecordBinding2;

import io.reactivex.disposables.Disposable;

import app.message.TimestampedMessage;

import adapter.ViewHolder;

public final class ReceiverVoiceClickListener implements View.OnClickListener {
    public final ReceiverVoiceBinder binder;
    public final ViewHolder holder;
    public final TimestampedMessage message;
    public final String filePath;

    public ReceiverVoiceClickListener(TimestampedMessage message, ReceiverVoiceBinder binder, ViewHolder holder, String filePath) {
        this.binder = binder;
        this.message = message;
        this.holder = holder;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View view) {
        TranslateSessionHolder.getInstance().getChatHelper().play(this.message, new PlaybackListener() {
            @Override
            public final void onStart() {
                // seen marks the message as playing; ReceiverVoiceBinder.bind reads it to restore
                // the animation if the row is rebound.
                if (ReceiverVoiceClickListener.this.message != null) {
                    ReceiverVoiceClickListener.this.message.seen = true;
                }
                ((VoiceRecordBinding2) ReceiverVoiceClickListener.this.holder.binding).waveView.startPlay();
                final TimestampedMessage timestampedMessage = ReceiverVoiceClickListener.this.message;
                // Report the message as listened to only once.
                if (!timestampedMessage.selected) {
                    timestampedMessage.selected = true;
                    // Once the load finishes, NotifyItemChangedConsumer redraws this row at its
                    // current adapter position; the work is tied to the activity through
                    // bindUntilDestroy.
                    MessageConverter.loadAndSubscribe(timestampedMessage, ((MiVideoChatActivity) ReceiverVoiceClickListener.this.holder.itemView.getContext()).bindUntilDestroy(), new NotifyItemChangedConsumer(ReceiverVoiceClickListener.this.binder, ReceiverVoiceClickListener.this.holder), new ErrorConsumer());
                }
                // The timer starts only after playback has begun, so a failed start shows no
                // progress.
                ReceiverVoiceClickListener.this.binder.startProgressTimer(ReceiverVoiceClickListener.this.holder);
            }

            @Override
            public final void onError() {
                if (ReceiverVoiceClickListener.this.message != null) {
                    ReceiverVoiceClickListener.this.message.seen = false;
                }
                ((VoiceRecordBinding2) ReceiverVoiceClickListener.this.holder.binding).waveView.stopPlay();
                // Disposing the timer before zeroing the bar keeps a later tick from redrawing
                // progress after the reset.
                Disposable disposable = ReceiverVoiceClickListener.this.holder.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                ((VoiceRecordBinding2) ReceiverVoiceClickListener.this.holder.binding).progressLayout.setProgress(0);
            }

            @Override
            public final void onStop() {
                if (ReceiverVoiceClickListener.this.message != null) {
                    ReceiverVoiceClickListener.this.message.seen = false;
                }
                ((VoiceRecordBinding2) ReceiverVoiceClickListener.this.holder.binding).waveView.stopPlay();
                // Same reset as onError, so a finished or stopped message returns to an idle
                // bubble.
                Disposable disposable = ReceiverVoiceClickListener.this.holder.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                ((VoiceRecordBinding2) ReceiverVoiceClickListener.this.holder.binding).progressLayout.setProgress(0);
            }
        }, this.filePath);
    }
}
