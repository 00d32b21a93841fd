/*
 * Plays an outgoing voice message from the path in its firstText when the bubble is tapped. The
 * seen flag, the replay animation and the binder's progress timer follow the PlaybackListener
 * callbacks.
 */
package voicemsg;

import android.view.View;

import app.audio.PlaybackListener;

import app.chat.message.TranslateSessionHolder;

import app.databinding.VoiceRecordBinding;

import io.reactivex.disposables.Disposable;

import app.message.TimestampedMessage;

import adapter.ViewHolder;

public final class SenderVoiceClickListener implements View.OnClickListener {
    public final SenderVoiceBinder binder;
    public final ViewHolder holder;
    public final TimestampedMessage message;

    public SenderVoiceClickListener(SenderVoiceBinder senderVoiceBinder, TimestampedMessage timestampedMessage, ViewHolder viewHolder) {
        this.binder = senderVoiceBinder;
        this.message = timestampedMessage;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // seen is set before play is called, so a rebind that comes before onStart already shows
        // the message as playing.
        if (this.message != null) {
            this.message.seen = true;
        }
        TranslateSessionHolder.getInstance().getChatHelper().play(this.message, new PlaybackListener() {
            @Override
            public final void onStart() {
                ((VoiceRecordBinding) SenderVoiceClickListener.this.holder.binding).replayView.startPlay();
                // startProgressTimer disposes any timer this holder already had before starting a
                // new one.
                SenderVoiceClickListener.this.binder.startProgressTimer(SenderVoiceClickListener.this.holder);
            }

            @Override
            public final void onError() {
                if (SenderVoiceClickListener.this.message != null) {
                    SenderVoiceClickListener.this.message.seen = false;
                }
                ((VoiceRecordBinding) SenderVoiceClickListener.this.holder.binding).replayView.stopPlay();
                // On failure the flag, animation, timer and bar all return to idle, which undoes
                // the early seen = true.
                Disposable disposable = SenderVoiceClickListener.this.holder.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                ((VoiceRecordBinding) SenderVoiceClickListener.this.holder.binding).progressLayout.setProgress(0);
            }

            @Override
            public final void onStop() {
                if (SenderVoiceClickListener.this.message != null) {
                    SenderVoiceClickListener.this.message.seen = false;
                }
                ((VoiceRecordBinding) SenderVoiceClickListener.this.holder.binding).replayView.stopPlay();
                // Stopping resets the row in the same way as a failure.
                Disposable disposable = SenderVoiceClickListener.this.holder.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                ((VoiceRecordBinding) SenderVoiceClickListener.this.holder.binding).progressLayout.setProgress(0);
            }
        }, this.message.firstText);
    }
}
