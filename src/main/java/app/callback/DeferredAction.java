package app.callback;

import com.lanreto.livechat.module.faceu.FaceFragment;

/**
 * Posted tasks, one case per caller. Case 13: once the match cards are shown, the face fragment's
 * searching animations stop.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int action;

    public DeferredAction(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 13: {
                FaceFragment fragment = (FaceFragment) target;
                if (fragment.binding != null) {
                    fragment.binding.playerControls.radarView.stopAnim();
                }
                if (fragment.pulseAnimator != null) {
                    fragment.pulseAnimator.cancel();
                }
                return;
            }
            default:
                return;
        }
    }
}
