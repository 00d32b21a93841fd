/*
 * Runs one of three UI jobs chosen by kind: opening the home tab, showing a short toast, or
 * starting a profile's video on the call waiting screen. Each job casts the two stored objects to
 * what it needs. The jobs touch views, so the task must run on the main thread.
 */
package com.facebook;

import android.app.Activity;
import android.widget.Toast;

import app.entry.ActivityCallbacks;
import app.videocall.VideoCallFragment2;
import app.videocall.VideoCallFragment;
import android.text.TextUtils;
import android.view.View;
import co.weldania.core.types.AnchorVideoInfo;
import com.lanreto.livechat.model.UserProfile;

/**
 * The app's UI tasks, one case per caller.
 */
public final class ScreenTasks implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;

    public ScreenTasks(int kind, Object first, Object second) {
        this.kind = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                // The activity page asked for the main screen.
                ((ActivityCallbacks) b).holder.openHomeTab((Activity) c, 0);
                return;
            case 10: {
                // Shows the anchor's tip to the caller.
                VideoCallFragment2 fragment = (VideoCallFragment2) b;
                // Skipped once the fragment has no context, so a task that runs late does nothing.
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), (String) c, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 11: {
                // The caller's waiting screen: once the peer's profile is in, the peer's intro
                // video plays over the waiting view and loops (the fragment's onCompletion
                // restarts it) until stopVideo ends it.
                VideoCallFragment fragment = (VideoCallFragment) b;
                UserProfile profile = (UserProfile) c;
                // A missing profile or video leaves the waiting view as it was.
                AnchorVideoInfo video = profile == null ? null : profile.video;
                // The view binding must still exist, so a task that runs after the views are gone
                // does nothing; an empty video.b counts as missing.
                if (fragment.binding != null && video != null && !TextUtils.isEmpty(video.b)) {
                    fragment.binding.liveInfo.videoView.setVisibility(View.VISIBLE);
                    fragment.binding.liveInfo.videoView.setOnCompletionListener(fragment);
                    fragment.binding.liveInfo.videoView.prepare(video.b);
                    fragment.videoPlaying = true;
                    fragment.resumeVideo();
                }
                return;
            }
            default:
                throw new IllegalStateException("ScreenTasks: no task for case " + kind);
        }
    }
}
