package loading;

import android.animation.ValueAnimator;

/**
 * Update listener to perform spoke rotation animation
 */
public final class SpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingSpinnerDrawable spinner;

    public SpinnerUpdateListener(LoadingSpinnerDrawable spinner) {
        this.spinner = spinner;
    }

    @Override public void onAnimationUpdate(ValueAnimator anim) {
        // Snaps the drawable's rotation angle to whole 30 degree steps and
        // invalidates the drawable object so it will update its visuals
        spinner.rotation = ((int) anim.getAnimatedValue()) / 30 * 30;
        spinner.invalidateSelf();
    }
}
