package androidx.appcompat.widget;

import android.view.View;

import app.databinding.ButtonItemBinding;
import app.databinding.ButtonsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.call.CallManager;
import com.lanreto.apprtc.AppRTCAudioManager;

/**
 * The app's posted tasks, one case per caller.
 */
public final class ViewTasks implements Runnable {
    public final Object a;
    public final int kind;

    public ViewTasks(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // The dialog is laid out: its icon is shown.
                ((ButtonsBinding) a).iconView.setVisibility(View.VISIBLE);
                return;
            case 5:
                // The entry was added hidden; its icon has loaded, so it is shown.
                ((ButtonItemBinding) a).getRoot().setVisibility(View.VISIBLE);
                return;
            case 10: {
                // The login sheet opens fully expanded.
                View parent = (View) ((View) a).getParent();
                if (parent != null) {
                    BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            }
            case 11: {
                // On the main thread, before the call: the call's audio routing is built (closeChat's
                // UiThreadTasks case 15 drops it there again), its proximity changes handled as PostedTasks case 9, and
                // a video call starts on the speaker. (What the client started here is a guess.)
                CallManager manager = (CallManager) a;
                if (manager.audioManager == null) {
                    manager.audioManager = new AppRTCAudioManager(manager.context, () -> {
                        if (manager.audioManager != null) {
                            new androidx.activity.PostedTasks(manager.audioManager, 9).run();
                        }
                    });
                    if (!manager.chatClientState.getVoiceChat()) {
                        manager.audioManager.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE);
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("ViewTasks: no task for case " + kind);
        }
    }
}
