/*
 * Starts the breathing light on the binding's entry view when an animation ends, removing every
 * listener from that animator first so it fires once.
 */
package app.entry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.databinding.ChatEntryBinding;

public final class MessageEntryBreathingListener extends AnimatorListenerAdapter {
    public final ChatEntryBinding owner;


    public MessageEntryBreathingListener(ChatEntryBinding binding) {
        super();
        owner = binding;
    }


    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        animator.removeAllListeners();
        owner.entryView.startBreathingLight();
    }
}
