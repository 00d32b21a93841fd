/*
 * When an animation ends, removes every listener from that animator so this runs once, then starts
 * the entry view's breathing light.
 */
package app.entry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lanreto.livechat.module.activities.view.ChatEntryView;

public final class ChatEntryBreathingListener extends AnimatorListenerAdapter {
    public final ChatEntryView entryView;

    public ChatEntryBreathingListener(ChatEntryView view) {
        super();
        entryView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Listeners are removed before restarting the light, so this callback cannot fire again
        // for the same animator.
        animator.removeAllListeners();
        entryView.startBreathingLight();
    }
}
