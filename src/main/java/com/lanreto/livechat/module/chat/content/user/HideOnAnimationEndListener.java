/*
 * Hides the container once the binding root's view animation ends, then detaches itself from the
 * root's view animator so later animations run without it.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.SingleTextBinding3;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final SingleTextBinding3 binding;

    public HideOnAnimationEndListener(ViewGroup container, SingleTextBinding3 binding) {
        this.container = container;
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        container.setVisibility(View.GONE);
        // Unsetting the listener keeps a reused animator from hiding the container again.
        binding.getRoot().animate().setListener(null);
    }
}
