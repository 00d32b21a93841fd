/*
 * Writes a ValueAnimator's value into a TextView on every animation frame.
 */
package com.lanreto.livechat.utility;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Shows a counting number animation's current value (a coin balance) as a whole number.
 */
public final class TextNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextNumberUpdateListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value must be a Float, as from ValueAnimator.ofFloat, or the cast throws; the cast
        // to long truncates, so 12.9 shows as 12.
        textView.setText(String.valueOf((long) (float) (Float) animation.getAnimatedValue()));
    }
}
