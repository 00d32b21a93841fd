/*
 * Update step for RatingDialog's looping 0–190 animator. Each value moves the back button by that
 * many dp, mirrored in right-to-left layouts. It also highlights star pos / 45 without logging, so
 * indices 0 to 4 light up in turn.
 */
package com.lanreto.livechat.module.dialog;

import android.animation.ValueAnimator;

import com.lanreto.livechat.utility.DimensionUtils;

public final class RatingAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final RatingDialog dialog;

    public RatingAnimationUpdater(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int pos = (int) animation.getAnimatedValue();
        int xDir = dialog.isRtl ? -1 : 1;
        if (pos < 180) {
            dialog.binding.backButton.setImageAlpha(255);
        } else {
            // From 180 on the button fades out: 180 gives alpha 250, 185 gives 125 and 190 gives
            // 0.
            dialog.binding.backButton.setImageAlpha((190 - pos) * 25);
        }
        dialog.binding.backButton.setTranslationX(DimensionUtils.dpToPx(pos) * xDir);
        dialog.setSelectedStar(pos / 45, false);
    }
}
