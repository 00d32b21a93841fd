/*
 * Click handler for one star. It hides the back button, stops the sweep animation and selects its
 * own star index as the user's choice.
 */
package com.lanreto.livechat.module.dialog;

import android.animation.ValueAnimator;
import android.view.View;

public final class StarClickListener implements View.OnClickListener {
    public final RatingDialog dialog;
    public final int starIndex;
    public StarClickListener(RatingDialog dialog, int starIndex) {
        this.dialog = dialog;
        this.starIndex = starIndex;
    }

    @Override
    public final void onClick(View v) {
        dialog.binding.backButton.setVisibility(View.GONE);
        ValueAnimator animator = dialog.animator;
        // Cancelling first stops RatingAnimationUpdater from overwriting the choice on its next
        // frame.
        if (animator != null) {
            animator.cancel();
        }
        dialog.setSelectedStar(starIndex, true);
    }
}
