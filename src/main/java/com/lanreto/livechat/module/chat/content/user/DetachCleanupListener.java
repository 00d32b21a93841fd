/*
 * Tears down a transient view when it leaves the window: it unregisters itself, cancels any
 * pending runnable and running animation on the binding root, and hides the container.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.SingleTextBinding3;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final SingleTextBinding3 binding;
    public final ViewGroup container;

    public DetachCleanupListener(ConstraintLayout container, SingleTextBinding3 binding) {
        this.binding = binding;
        this.container = container;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Removing itself first means a later attach and detach of the same root does not run this
        // cleanup a second time.
        binding.getRoot().removeOnAttachStateChangeListener(this);
        // A pending runnable may be stored as the root view's tag.
        if (binding.getRoot().getTag() instanceof Runnable) {
            binding.getRoot().removeCallbacks((Runnable) binding.getRoot().getTag());
        }
        // Clearing the animator listener before cancel keeps an end listener from firing during
        // the cancel.
        binding.getRoot().animate().setListener(null);
        binding.getRoot().animate().cancel();
        container.setVisibility(View.GONE);
    }
}
