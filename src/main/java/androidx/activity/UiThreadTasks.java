/*
 * A Runnable whose kind picks one of four actions on its target: releasing an activity page
 * holder, starting face matching, ending a call, or dropping a call manager's audio routing. An
 * unknown kind throws IllegalStateException, and a target of the wrong type throws
 * ClassCastException.
 */
package androidx.activity;

import app.call.CallManager;
import com.lanreto.apprtc.AppRTCAudioManager;
import app.entry.ActivityCallbacks;
import app.videocall.BaseCallFragment;
import com.lanreto.livechat.module.faceu.FaceFragment;

/**
 * The app's posted tasks, one case per caller.
 */
public final class UiThreadTasks implements Runnable {
    public final Object a;
    public final int kind;

    public UiThreadTasks(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                // The activity page asked to close: the page is removed.
                ((ActivityCallbacks) a).holder.release();
                return;
            case 12:
                // Once laid out, the matching screen starts.
                ((FaceFragment) a).startMatching();
                return;
            case 13:
                // Nobody answered within the wait: the call ends.
                ((BaseCallFragment) a).endCall(6, "timeout");
                return;
            case 15: {
                // The main-thread part of closing the chat: the speaker is switched off and the
                // audio routing dropped.
                CallManager manager = (CallManager) a;
                if (manager.audioManager != null) {
                    // NONE is selected while the audio manager is still reachable, before the
                    // reference is dropped.
                    manager.audioManager.selectAudioDevice(AppRTCAudioManager.AudioDevice.NONE);
                    // Clearing the field makes a second run a no-op, because the null check then
                    // fails.
                    manager.audioManager = null;
                }
                return;
            }
            default:
                throw new IllegalStateException("UiThreadTasks: no task for case " + kind);
        }
    }
}
