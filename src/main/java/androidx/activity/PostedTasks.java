/*
 * One Runnable whose kind picks among unrelated deferred actions on a target: back navigation,
 * menu and layout refreshes by reflection, a delayed progress bar, font metadata loading, a queued
 * task entry, preparing a progressive media period, audio routing, empty-state views and several
 * screen callbacks. The default case counts down a latch. callByName does the reflective calls and
 * walks the class chain. Case 6 is the longest: it turns sample buffers into track groups,
 * publishes a timeline to the owning source when something changed, then reports the period
 * prepared.
 */
package androidx.activity;


import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.ProgressBarTasks;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.lanreto.apprtc.AppRTCAudioManager;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.faceu.FaceFragment;
import com.lanreto.livechat.module.live.view.VideoChatFooter;
import com.lanreto.livechat.module.splash.MiSplashActivity;
import com.lanreto.livechat.ui.widgets.CountDownView;
import com.lanreto.livechat.ui.widgets.EmptyView;
import com.lanreto.livechat.ui.widgets.FriendShipView;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.DimensionUtils;


import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.source.ProgressiveMediaPeriod;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

import queue.TaskQueue;

import controls.ControlPanel;

import app.databinding.AppearProfileBinding;
import app.databinding.ChatWebBinding;

import fragment.BaseFragment;


import com.google.android.exoplayer2.util.MimeTypes;

import app.videocall.BaseCallFragment;

import com.google.android.exoplayer2.extractor.SeekMap;


public final class PostedTasks implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTasks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects the action and fixes the type target must have; a mismatched pair throws
        // ClassCastException. Kind 2 and any unlisted kind fall to the default case.
        switch (kind) {
            // The dispatcher gives the press to its most recently added enabled callback, or to
            // its fallback when none is enabled.
            case 0:
                ((OnBackPressedDispatcher) this.target).onBackPressed();
                return;
            // The target must be a Toolbar. callByName throws IllegalStateException when no class
            // in its chain declares invalidateMenu.
            case 1:
                callByName((Toolbar) this.target, "invalidateMenu");
                return;
            case 3:
                ProgressBarTasks.showDelayed((ContentLoadingProgressBar) this.target);
                return;
            case 4:
                // emoji2's FontRequestMetadataLoader: fetch the font, build the MetadataRepo and
                // hand it (or the failure) to the loader's callback.
                // The loader class is private to FontRequestEmojiCompatConfig, so its method is
                // reached by reflection.
                try {
                    // getDeclaredMethod looks only at the target's own class, unlike callByName,
                    // so the method must be declared directly on that class.
                    java.lang.reflect.Method createMetadata = this.target.getClass().getDeclaredMethod("createMetadata");
                    createMetadata.setAccessible(true);
                    createMetadata.invoke(this.target);
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure is rethrown unchecked on the thread running this
                    // task. That includes an exception thrown inside createMetadata, which arrives
                    // as InvocationTargetException.
                    throw new RuntimeException(e);
                }
                return;
            case 5:
                {
                    TaskQueue.Entry entry = (TaskQueue.Entry) this.target;
                    TaskQueue queue = TaskQueue.instance;
                    // The entry runs on whatever thread executes this task.
                    entry.execute();
                    return;
                }
            case 6:
                {
                    ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) this.target;
                    SeekMap seekMap = period.seekMap;
                    // Preparation runs only when the period is not released or already prepared,
                    // its buffers are built and a seek map exists.
                    if (!period.released && !period.prepared && period.buffersBuilt && seekMap != null) {
                        SampleQueue[] buffers = period.sampleBuffers;
                        for (SampleQueue sampleBuffer : buffers) {
                            // A single sample buffer without a format stops preparation here,
                            // before any state is changed.
                            if (sampleBuffer.getFormat() == null) {
                                return;
                            }
                        }
                        // The load condition is closed only once every buffer has a format.
                        period.loadCondition.close();
                        // All three arrays have one slot per sample buffer, so index i lines up
                        // the buffer, its group and its flag.
                        int length = period.sampleBuffers.length;
                        TrackGroup[] groups = new TrackGroup[length];
                        boolean[] audioOrVideo = new boolean[length];
                        period.durationUs = seekMap.getDurationUs();
                        // Example: two buffers, one audio and one subtitle, give audioOrVideo
                        // {true, false}, and hasAudioOrVideo becomes true.
                        for (int i = 0; i < length; i++) {
                            Format format = period.sampleBuffers[i].getFormat();
                            // Each buffer becomes a TrackGroup holding just its own format.
                            groups[i] = new TrackGroup(format);
                            String mimeType = format.sampleMimeType;
                            boolean isAudioOrVideo;
                            // A track counts as audio or video by its sample MIME type only, so
                            // text or metadata tracks give false.
                            if (!MimeTypes.isAudio(mimeType) && !MimeTypes.isVideo(mimeType)) {
                                isAudioOrVideo = false;
                            } else {
                                isAudioOrVideo = true;
                            }
                            audioOrVideo[i] = isAudioOrVideo;
                            // The flag is ORed across tracks, so one audio or video track makes it
                            // true.
                            period.hasAudioOrVideo = isAudioOrVideo | period.hasAudioOrVideo;
                        }
                        // dataType is 7 only when the content length is -1 and the seek map
                        // duration equals -9223372036854775807 (Long.MIN_VALUE + 1); otherwise it
                        // is 1.
                        period.dataType = period.contentLength == -1L && seekMap.getDurationUs() == -9223372036854775807L ? 7 : 1;
                        // The prepared state bundles the seek map, the track groups and the
                        // per-track flags in buffer order.
                        period.trackState = new ProgressiveMediaPeriod.PreparedState(seekMap, new TrackGroupArray(groups), audioOrVideo);
                        period.prepared = true;
                        long durationUs = period.durationUs;
                        boolean seekable = seekMap.isSeekable();
                        // The listener is cast to ProgressiveMediaSource; any other listener type
                        // throws ClassCastException here, after prepared has already been set.
                        ProgressiveMediaSource listener = (ProgressiveMediaSource) period.listener;
                        // When the seek map reports that same value, the listener's current
                        // duration is kept, so only a change in seekability can trigger
                        // publishing.
                        if (durationUs == -9223372036854775807L) {
                            durationUs = listener.durationUs;
                        }
                        // A new timeline is published only when duration or seekability differs
                        // from what the listener holds.
                        if (listener.durationUs != durationUs || listener.seekable != seekable) {
                            listener.durationUs = durationUs;
                            listener.seekable = seekable;
                            // Both duration arguments of the timeline get the listener's updated
                            // duration. The listener's seekable and live flags are passed along as
                            // well.
                            long timelineDurationUs = listener.durationUs;
                            listener.publishTimeline(new SinglePeriodTimeline(timelineDurationUs, timelineDurationUs, 0L, 0L, listener.seekable, false, listener.live), null);
                        }
                        MediaPeriod.Callback callback = period.callback;
                        // onPrepared is called after prepared is set and the track state is built,
                        // whether or not a timeline was published.
                        callback.onPrepared(period);
                        return;
                    }
                    // A failed precondition ends here without notifying the callback, so the
                    // period stays unprepared.
                    return;
                }
            case 7:
                {
                    ControlPanel panel = (ControlPanel) this.target;
                    int timeout = ControlPanel.defaultTimeout;
                    panel.refresh();
                    return;
                }
            case 8:
                // The nearest class in the target's chain that declares a no-argument
                // updateLayoutParams is used.
                callByName(this.target, "updateLayoutParams");
                return;
            case 9:
                {
                    AppRTCAudioManager audioManager = (AppRTCAudioManager) this.target;
                    // In automatic mode, switch to the speaker when only the earpiece and the speaker are available
                    if (audioManager.speakerMode.equals("auto") && audioManager.audioDevices.size() == 2 && audioManager.audioDevices.contains(AppRTCAudioManager.AudioDevice.EARPIECE)) {
                        HashSet devices = audioManager.audioDevices;
                        AppRTCAudioManager.AudioDevice speaker = AppRTCAudioManager.AudioDevice.SPEAKER_PHONE;
                        // The size and earpiece checks still leave the second device open. Only
                        // when it is the speaker is the device switched, so an earpiece paired
                        // with any other device changes nothing.
                        if (devices.contains(speaker)) {
                            audioManager.proximitySensor.threadChecker.checkIsOnValidThread();
                            audioManager.selectAudioDevice(speaker);
                        }
                    }
                    return;
                }
            case 10:
                {
                    ChatWebBinding binding = (ChatWebBinding) this.target;
                    // A null binding does nothing. Offline shows the no-network view; otherwise
                    // the load-failure view.
                    if (binding != null) {
                        // Network state is read when the task runs, not when it was posted.
                        boolean offline = !DimensionUtils.isNetworkAvailable(MiApp.instance);
                        EmptyView view = binding.emptyView;
                        if (offline) {
                            view.showNoNetWork();
                        } else {
                            view.showLoadFail();
                        }
                    }
                    return;
                }
            case 11:
                {
                    // The OnCam screen left outside billing: its match views reset.
                    FaceFragment panel = (FaceFragment) this.target;
                    int index = FaceFragment.DEFAULT_INDEX;
                    panel.onMatchFailed();
                    return;
                }
            case 12:
                {
                    // The target must be a BaseCallFragment. Its binding is then cast to
                    // AppearProfileBinding, so any other binding type throws ClassCastException.
                    BaseFragment<?> host = (BaseCallFragment) this.target;
                    int mode = BaseCallFragment.UNUSED_FLAG;
                    ViewDataBinding binding = host.binding;
                    if (binding != null) {
                        // With no binding, nothing is changed.
                        AnimationHelper.setVisibilityAnimated(0, ((AppearProfileBinding) binding).closeView);
                    }
                    return;
                }
            case 13:
                {
                    VideoChatFooter footer = (VideoChatFooter) this.target;
                    footer.hideTranslationTip();
                    return;
                }
            case 14:
                {
                    // Does the same as SplashRunnable's case 14.
                    MiSplashActivity activity = (MiSplashActivity) this.target;
                    activity.handleMigration();
                    return;
                }
            case 15:
                CountDownView.runCheckPosition((CountDownView) this.target);
                return;
            case 16:
                ((FriendShipView) this.target).handleFinishAnim();
                return;
            // Covers kind 2 and every other unlisted value; target must then be a CountDownLatch.
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    /**
     * Cases 1 and 8 are lambdas of newer library versions than the build's (appcompat 1.3.1 has no
     * Toolbar.invalidateMenu, material 1.2.1 no timepicker's RadialViewGroup.updateLayoutParams):
     * the target's own method is called by its name, as case 4 calls emoji2's.
     */
    private static void callByName(Object target, String methodName) {
        // The method may be declared by a superclass of the target's class (a subclassed view).
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Method method = type.getDeclaredMethod(methodName);
                // setAccessible lets private and package-private declarations be called.
                method.setAccessible(true);
                method.invoke(target);
                return;
            } catch (NoSuchMethodException e) {
                // Look in the superclass.
            } catch (ReflectiveOperationException e) {
                // Any other failure, such as an exception thrown inside the method, ends the
                // search and is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        // Reached only when no class up to Object declares a no-argument method of that name.
        throw new IllegalStateException(target.getClass().getName() + " has no " + methodName + "()");
    }
}
