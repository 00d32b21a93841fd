/*
 * Binds incoming voice-message bubbles in a chat list. bind downloads the voice file to a cache
 * path, then attaches click and long-click listeners once the file is local. The click listener
 * drives playback and calls back into startProgressTimer. The holder's disposable field holds the
 * progress timer, and detach, recycle, rebind and a new timer each dispose it first, so a holder
 * runs one timer at a time.
 */
package voicemsg;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.bubble.BaseBubbleHolder;

import app.chat.message.TranslateSessionHolder;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import app.databinding.VoiceRecordBinding2;

import io.reactivex.disposables.Disposable;

import app.download.DownloadFunction;
import app.download.FileDownloader;

import io.reactivex.functions.Consumer;

import functions.RxConsumers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import mainthread.MainThreadScheduler;

import app.message.TimestampedMessage;

import io.reactivex.Observable;

import app.remote.RequestHelper;

import schedulers.Schedulers;

import file.util.FileDeleter;

import operators.ObservableSubscriber;

import adapter.ViewHolder;

public final class ReceiverVoiceBinder extends BaseBubbleHolder {
    public ReceiverVoiceBinder(MiAbsMessageFragment miAbsMessageFragment) {
        super(miAbsMessageFragment);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bind((ViewHolder) holder, (TimestampedMessage) item);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stopping the timer here keeps it from updating a view that has left the screen.
        ViewHolder viewHolder = (ViewHolder) holder;
        Disposable disposable = viewHolder.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A recycled holder will show another message, so its timer must not keep advancing this
        // row's progress.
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
        return R.layout.chat_item_receiver_voice;
    }

    @Override
    public final void bind(ViewHolder viewHolder, Object item) {
        bind(viewHolder, (TimestampedMessage) item);
    }

    public final void bind(final ViewHolder<VoiceRecordBinding2> viewHolder, final TimestampedMessage timestampedMessage) {
        super.bind(viewHolder, timestampedMessage);
        final MiVideoChatActivity miVideoChatActivity = (MiVideoChatActivity) viewHolder.itemView.getContext();
        // Rebinding a reused holder first cancels any timer left from its previous message.
        Disposable disposable = viewHolder.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // The click listener sets seen while audio plays, so a row rebound mid-playback resumes
        // the wave animation with a new timer that counts again from its first tick.
        boolean isPlaying = timestampedMessage.seen;
        VoiceRecordBinding2 voiceRecordBinding2 = viewHolder.binding;
        // Listeners are cleared until the download delivers a local file, so a tap on a row still
        // downloading does nothing; the tag records which message this view now shows.
        voiceRecordBinding2.progressLayout.setOnClickListener(null);
        voiceRecordBinding2.progressLayout.setOnLongClickListener(null);
        voiceRecordBinding2.progressLayout.setTag(timestampedMessage);
        if (isPlaying) {
            voiceRecordBinding2.waveView.startPlay();
            startProgressTimer(viewHolder);
        } else {
            voiceRecordBinding2.waveView.stopPlay();
        }
        FileDownloader contactManager = TranslateSessionHolder.getInstance().getContactManager();
        final String url = timestampedMessage.secondText;
        // The cache name depends only on the URL, so every bubble with the same URL uses one file
        // under tempPath.
        final String localPath = contactManager.tempPath + File.separator + FileDeleter.md5(url) + ".amr";
        // The download is tied to the activity's lifetime, not to the holder, so it can finish
        // after the holder has been rebound to another message.
        RequestHelper.subscribe(new ObservableSubscriber<>(Observable.just(url), new DownloadFunction(contactManager, localPath, url)), miVideoChatActivity.bindUntilDestroy(), new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                String filePath = (String) obj;
                // A reference comparison with the tag drops a result whose holder now shows a
                // different message.
                if (viewHolder.binding.progressLayout.getTag() != timestampedMessage) {
                    return;
                }
                viewHolder.binding.progressLayout.setOnClickListener(new ReceiverVoiceClickListener(timestampedMessage, ReceiverVoiceBinder.this, viewHolder, filePath));
                viewHolder.binding.progressLayout.setOnLongClickListener(new ReceiverVoiceLongClickListener(ReceiverVoiceBinder.this, timestampedMessage));
            }
        }, new DownloadErrorConsumer());
        // Passes false here, where SenderVoiceBinder passes true for its bubbles.
        BaseBubbleHolder.setBubbleBackground(voiceRecordBinding2.progressLayout, timestampedMessage, false);
    }

    // Advances the progress bar every 500 ms while the voice message plays.
    public final void startProgressTimer(final ViewHolder<VoiceRecordBinding2> viewHolder) {
        Disposable disposable = viewHolder.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // interval emits 0, 1, 2, ... every 500 ms, so progress runs 500, 1000, 1500; with a max
        // of 2000 the fourth tick reaches it and the timer disposes itself. The view is touched
        // only after observeOn(MainThreadScheduler.get()).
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
                // An error in the stream also ends the timer, leaving the bar where it stopped.
                viewHolder.disposable.dispose();
            }
        }, RxConsumers.EMPTY_ACTION);
    }
}
