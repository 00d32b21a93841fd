package com.lanreto.livechat.module.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs after the low-rating slide-up ends and enables the feedback input, hint and Submit only
 * then.
 */
public final class RatingAnimationListener extends AnimatorListenerAdapter {
    public static final int DEFAULT_ZERO = 0;
    public final RatingDialog dialog;
    public RatingAnimationListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        dialog.binding.inputField.setEnabled(true);
        dialog.binding.hintText.setEnabled(true);
        dialog.binding.countText.setEnabled(true);
        // The click handler is attached only after the animation, so Submit cannot be
        // tapped mid-slide.
        dialog.binding.countText.setOnClickListener(new com.google.android.material.textfield.ClickCallbacks(this, 6));
    }
}
