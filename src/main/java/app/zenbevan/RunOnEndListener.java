/*
 * Runs the given callback when the animation ends, which Android also reports after a cancel. A
 * null callback makes it do nothing.
 */
package app.zenbevan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RunOnEndListener extends AnimatorListenerAdapter {
    public final Runnable callback;

    public RunOnEndListener(Runnable runnable) {
        this.callback = runnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.callback != null) {
            this.callback.run();
        }
    }
}
