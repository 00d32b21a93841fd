/*
 * Runnable switching on action over an untyped target, which must be the fragment its case casts
 * to. Unknown actions return silently rather than throwing.
 */
package app.callback;

import com.lanreto.livechat.module.faceu.FaceFragment;

import app.zenbevan.ZenbeVanFragment;

/**
 * Posted tasks, one case per caller. Case 13: once the match cards are shown, the face fragment's
 * searching animations stop. Case 12: once the match screen is laid out, the call screen is put in
 * under it, and the call starts when that is added (ZenbeVanFragment.startCall needs it added).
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
                // Either piece may be absent, and each is stopped only if present.
                if (fragment.binding != null) {
                    fragment.binding.playerControls.radarView.stopAnim();
                }
                if (fragment.pulseAnimator != null) {
                    fragment.pulseAnimator.cancel();
                }
                return;
            }
            case 12: {
                ZenbeVanFragment fragment = (ZenbeVanFragment) target;
                fragment.createCallFragment();
                // Posted rather than called directly, so startCall runs in a later main-thread
                // pass, once the fragment created just above has been added.
                fragment.binding.getRoot().post(fragment::startCall);
                return;
            }
            default:
                return;
        }
    }
}
