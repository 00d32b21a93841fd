/*
 * Bundles unrelated callbacks into one class so that a single constructor call captures a
 * callback's inputs. owner and argument are stored once, and each interface method casts them to
 * the types it needs, so the caller must pair the method that will fire with matching objects.
 * kind is read only by the bottom-sheet method and the observable subscribe method, where one
 * interface serves two uses; every other method ignores it. The callbacks update voice playback
 * progress, load persisted transport events, fill dialogs, drive the video call screen, fetch
 * remote config, download images through Glide and run on-device vision detection. The class holds
 * no state beyond its three final fields.
 */
package app.chat;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.audio.AudioPlayer;
import app.databinding.LiveRoomBinding;
import app.databinding.VoiceRecordBinding;
import io.reactivex.disposables.Disposable;
import app.eventstore.StoreConfig;
import app.eventstore.MessageDatabaseHelper;
import io.reactivex.ObservableEmitter;
import app.network.ResultEmitter;
import app.chat.message.TranslateSessionHolder;
import io.reactivex.ObservableOnSubscribe;
import app.tasks.CallbackAdapter;
import app.upload.PhotoUploader;
import app.videocall.VideoCallFragment2;
import api.request.ChatItem;
import imagedata.ImageFrame;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import voicemsg.SenderVoiceBinder;
import vision.detect.VisionDetector;
import detector.FrameDetector;
import adapter.ViewHolder;
import emitters.FileEmitterProvider;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import di.components.DispatchingCallback;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import co.weldania.core.types.AnchorVideoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.mlkit_vision_common.zzkc;
import com.google.android.gms.internal.mlkit_vision_common.zzke;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.ClickCommands;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MessageClickListener;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.module.live.present.AnchorCallPresenter;
import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.utility.UIHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

// Callback holder shared by several lambda-style callbacks; kind picks the variant where one interface serves more than one.
public final class ActionDispatcher implements MessageDatabaseHelper.MessageDatabaseListener, Continuation, SingleOnSubscribe, BottomSheetOptionsDialog.OnSheetCreatedListener, Consumer, ResultEmitter, Action {
    // Callback variant and its captured values.
    public final int kind;
    /**
     * Each callback method casts owner and argument to its own types, so a mismatched construction
     * only fails, with ClassCastException, when that callback fires.
     */
    public final Object owner;
    public final Object argument;

    public ActionDispatcher(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Ignores its parameter and syncs one voice-message row with the shared player from
     * TranslateSessionHolder. When nothing is playing, it cancels the row's subscription and
     * resets the progress bar and replay view; otherwise it sets the bar to the current
     * percentage.
     */
    @Override
    public final void accept(Object file) {
        final SenderVoiceBinder senderVoiceBinder = (SenderVoiceBinder) this.owner;
        final ViewHolder viewHolder = (ViewHolder) this.argument;
        // This throws NullPointerException if owner is null, before any view is touched.
        senderVoiceBinder.getClass();
        final boolean playing = TranslateSessionHolder.getInstance().getChatHelper().isPlaying();
        if (!playing) {
            // A null disposable means the row has no subscription to cancel.
            final Disposable disposable = viewHolder.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            final ViewDataBinding binding = viewHolder.binding;
            if (binding != null) {
                final VoiceRecordBinding voiceRecordBinding = (VoiceRecordBinding) binding;
                voiceRecordBinding.progressLayout.setProgress(0);
                voiceRecordBinding.replayView.stopPlay();
            }
        } else {
            // Duration and position are taken in the same unit: 45000 of 60000 gives 75 percent,
            // and a duration of 0 gives 0 instead of dividing by zero.
            final long duration = TranslateSessionHolder.getInstance().getChatHelper().duration;
            final AudioPlayer audioPlayer = TranslateSessionHolder.getInstance().getChatHelper();
            final MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
            // Position falls back to 0 when the MediaPlayer is absent or not actively playing,
            // even though the helper reported playing.
            final long position = mediaPlayer != null && mediaPlayer.isPlaying() ? audioPlayer.mediaPlayer.getCurrentPosition() : 0L;
            // Playback progress in percent, capped at 100.
            final int progress = Math.min(100, duration != 0L ? (int) (position * 100L / duration) : 0);
            // A row without a binding keeps the computed progress unused.
            final ViewDataBinding binding = viewHolder.binding;
            if (binding != null) {
                ((VoiceRecordBinding) binding).progressLayout.setProgress(progress);
            }
        }
    }

    /**
     * Fills one page of persisted events for the given transport context, attaches their metadata
     * rows and returns that same list.
     */
    @Override
    public final Object apply(Object callback) {
        final MessageDatabaseHelper messageDatabaseHelper = (MessageDatabaseHelper) this.owner;
        final TransportContext eventRecord = (TransportContext) this.argument;
        final SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) callback;
        final StoreConfig pageSizeConstraint = messageDatabaseHelper.config;
        List list = messageDatabaseHelper.loadEvents(sQLiteDatabase, eventRecord, pageSizeConstraint.getPageSize());
        final com.google.android.datatransport.Priority[] values = com.google.android.datatransport.Priority.values();
        // Other priorities top up the page in Priority enum order, skipping the context's own
        // priority, which was already read.
        for (int length = values.length, i = 0; i < length; ++i) {
            final com.google.android.datatransport.Priority priority = values[i];
            if (priority != eventRecord.getPriority()) {
                // This is the number of slots left: with a page size of 200 and 150 loaded, the
                // next priority is asked for 50. Zero or less stops the loop.
                final int n = pageSizeConstraint.getPageSize() - list.size();
                if (n <= 0) {
                    break;
                }
                list.addAll(messageDatabaseHelper.loadEvents(sQLiteDatabase, eventRecord.withPriority(priority), n));
            }
        }
        final HashMap hashMap = new HashMap();
        // Ids are appended straight into the SQL text in list order, giving for example "event_id
        // IN (3,7,9)"; no bind arguments are used.
        final StringBuilder sb = new StringBuilder("event_id IN (");
        for (int j = 0; j < list.size(); ++j) {
            sb.append(((PersistedEvent) list.get(j)).getId());
            if (j < list.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The map is read below as event id to a Set of MessageDatabaseHelper.Metadata, so the
        // adapter with kind 1 must fill it that way.
        MessageDatabaseHelper.readCursor(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new CallbackAdapter(hashMap, 1));
        // Events that have metadata are replaced in place; all others stay in the list unchanged.
        final ListIterator listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            final PersistedEvent storedEvent = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(storedEvent.getId())) {
                final EventInternal.Builder builder = storedEvent.getEvent().toBuilder();
                final Iterator iterator2 = ((Set) hashMap.get(storedEvent.getId())).iterator();
                while (iterator2.hasNext()) {
                    final MessageDatabaseHelper.Metadata metadata = (MessageDatabaseHelper.Metadata) iterator2.next();
                    builder.addMetadata(metadata.key, metadata.value);
                }
                // A fresh PersistedEvent keeps the old id and transport context but carries the
                // rebuilt event with its metadata added.
                listIterator.set(PersistedEvent.create(storedEvent.getId(), storedEvent.getTransportContext(), builder.build()));
            }
        }
        return list;
    }

    @Override
    public final void onSheetCreated(final BottomSheetOptionsDialog bottomSheetOptionsDialog) {
        switch (this.kind) {
            // Any kind other than 4 builds the photo-source sheet for registration. The argument
            // View gets rounded corners and is added to the buttons container with wrapParams,
            // followed by album and camera buttons and a cancel button with no listener.
            default: {
                final RegisterNameActivity registerNameActivity = (RegisterNameActivity) this.owner;
                final View view = (View) this.argument;
                final int defaultValue = RegisterNameActivity.DEFAULT_VALUE;
                // This throws NullPointerException if owner is null.
                registerNameActivity.getClass();
                view.setBackgroundResource(R.drawable.dialog_bg_corner_16dp);
                bottomSheetOptionsDialog.binding.buttonsContainer.addView(view, bottomSheetOptionsDialog.wrapParams);
                bottomSheetOptionsDialog.addBoldAccentButton(registerNameActivity.getString(R.string.register_upload_photo_album), new ClickCommands(registerNameActivity, 13));
                bottomSheetOptionsDialog.addDivider();
                bottomSheetOptionsDialog.addBoldAccentButton(registerNameActivity.getString(R.string.permission_camera), new BillingClickListener(registerNameActivity, 14));
                bottomSheetOptionsDialog.addSpacer();
                bottomSheetOptionsDialog.addCancelButton(registerNameActivity.getString(R.string.cancel), null);
                break;
            }
            // This builds the message action sheet. Delete gets a MessageClickListener bound to
            // the captured chat item, and cancel gets a ClickCommands bound to the dialog itself.
            case 4:
                final MiAbsMessageFragment miAbsMessageFragment = (MiAbsMessageFragment) this.owner;
                final ChatItem chatItem = (ChatItem) this.argument;
                final int unset_VALUE = MiAbsMessageFragment.UNSET_VALUE;
                bottomSheetOptionsDialog.addBoldAccentButton(miAbsMessageFragment.getString(R.string.delete), new MessageClickListener(miAbsMessageFragment, chatItem, 1));
                bottomSheetOptionsDialog.addSpacer();
                bottomSheetOptionsDialog.addCancelButton(miAbsMessageFragment.getString(R.string.cancel), new ClickCommands(bottomSheetOptionsDialog, 3));
                break;
        }
    }

    /**
     * Shows the recharge dialog when UIHelper.isCharge accepts the argument string, then always
     * reveals the container before looking at the profile.
     */
    @Override
    public final void run() {
        VideoCallFragment2 videoCallFragment2 = (VideoCallFragment2) this.owner;
        String string = (String) this.argument;
        int noValue2 = VideoCallFragment2.NO_VALUE;
        videoCallFragment2.getClass();
        if (UIHelper.isCharge(string)) {
            videoCallFragment2.showRechargeDialog();
        }
        videoCallFragment2.binding.container.setVisibility(View.VISIBLE);
        // Without a profile the method stops after showing the container.
        if (videoCallFragment2.userProfile3 == null) {
            return;
        }
        AnchorVideoInfo video = videoCallFragment2.userProfile3.video;
        // A non-empty video field b takes priority over the album photos.
        if (video != null && !TextUtils.isEmpty(video.b)) {
            videoCallFragment2.isVideoPlaying = true;
            LiveRoomBinding liveRoomBinding = videoCallFragment2.binding;
            if (liveRoomBinding != null) {
                liveRoomBinding.liveInfo.videoView.start();
            }
        }
        else {
            final List<String> albums = videoCallFragment2.userProfile3.albums;
            if (albums == null || albums.isEmpty()) {
                return;
            }
            // Nothing is loaded when there are no albums or only one. Two or more are passed to
            // the presenter with a DispatchingCallback of kind 15.
            if (albums.size() == 1) {
                return;
            }
            ((AnchorCallPresenter)videoCallFragment2.presenter).loadBitmaps(albums, new DispatchingCallback(videoCallFragment2, 15));
        }
    }

    /**
     * Delegates straight to the captured Firebase ConfigFetchHandler, passing the completed task,
     * 0L and the captured map. The backoff table read into k plays no part in the result.
     */
    @Override
    public final Object then(final Task task) {
        final com.google.firebase.remoteconfig.internal.ConfigFetchHandler owner = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.owner;
        final Map map = (Map) this.argument;
        final int[] k = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        return owner.fetchIfCacheExpiredAndNotThrottled(task, 0L, map);
    }

    /**
     * Downloads imageUrl through Glide into a cache file at IMMEDIATE priority and blocks the
     * subscribing thread on the future until it finishes.
     */
    @Override
    public final void subscribe(final SingleEmitter streamCloser) {
        final RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) this.owner;
        final String imageUrl = (String) this.argument;
        final RequestManager requestManager = Glide.with(rxAppCompatActivity);
        requestManager.getClass();
        final RequestBuilder requestBuilder = requestManager.downloadOnly().apply(new RequestOptions().priority(Priority.IMMEDIATE)).load(imageUrl);
        requestBuilder.getClass();
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the source is fetched without
        // resizing.
        final FutureTarget target = requestBuilder.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
        try {
            final File file = (File)target.get();
            Objects.toString(file);
            // A null or missing file becomes an IllegalStateException naming the URL rather than a
            // success.
            if (file != null && file.exists()) {
                streamCloser.onSuccess(file);
            }
            else {
                streamCloser.onError(new IllegalStateException("failed to load: " + imageUrl));
            }
        }
        catch (final InterruptedException | ExecutionException ex) {
            ((Throwable)ex).printStackTrace();
            // An interrupt or a load failure is printed and then forwarded as the emitter's error.
            streamCloser.onError(ex);
        }
    }

    /**
     * Kind 6 emits one remote config string and completes; every other kind starts vision
     * detection on the bitmap.
     */
    @Override
    public final void subscribe(final ObservableEmitter imageFileEmitter) {
        switch (this.kind) {
            default: {
                final PhotoUploader photoUploader = (PhotoUploader) this.owner;
                final Bitmap bitmap = (Bitmap) this.argument;
                // This branch emits nothing itself. The emitter, which must be a FileEmitter, is
                // handed to the uploader's callback field.
                photoUploader.callback = (FileEmitterProvider.FileEmitter) imageFileEmitter;
                (photoUploader.recorder = new FrameDetector(photoUploader)).prepare();
                final VisionDetector recorder = photoUploader.recorder;
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                final ImageFrame imageFrame = new ImageFrame(bitmap);
                final int height = bitmap.getHeight();
                final int width = bitmap.getWidth();
                final int allocationByteCount = bitmap.getAllocationByteCount();
                // Passes the start time and the bitmap's height, width and allocation size to the
                // vision-common logger before detection begins.
                zzke.zza(zzkc.zzb("vision-common"), -1, 1, elapsedRealtime, height, width, allocationByteCount, 0);
                recorder.detectAndReport(imageFrame, null);
                break;
            }
            case 6:
                final FirebaseRemoteConfig stringResolver = (FirebaseRemoteConfig) this.owner;
                final String s = (String) this.argument;
                final String value = stringResolver.getString(s);
                final FileEmitterProvider.FileEmitter fileEmitter = (FileEmitterProvider.FileEmitter) imageFileEmitter;
                // The string is read with getString for key s, followed by onComplete, so
                // subscribers see exactly one value.
                fileEmitter.onNext(value);
                fileEmitter.onComplete();
                break;
        }
    }
}
