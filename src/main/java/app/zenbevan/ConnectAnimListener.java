/*
 * Animator listener for ZenbeVanFragment. At start it reveals the arrow and subtitle, plus the
 * info layout unless isWaiting is set. At end it runs the optional end action, if one was given.
 */
package app.zenbevan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ViewTasks;


public final class ConnectAnimListener extends AnimatorListenerAdapter {
    public final ZenbeVanFragment fragment;
    public final Runnable onEnd;

    public ConnectAnimListener(ZenbeVanFragment zenbeVanFragment, ViewTasks endAction) {
        this.fragment = zenbeVanFragment;
        this.onEnd = endAction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.onEnd != null) {
            this.onEnd.run();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = ZenbeVanFragment.DEFAULT_STATE;
        ZenbeVanFragment zenbeVanFragment = this.fragment;
        zenbeVanFragment.binding.arrowImage.setVisibility(View.VISIBLE);
        zenbeVanFragment.binding.subtitleText.setVisibility(View.VISIBLE);
        // In waiting mode the info layout stays hidden.
        if (!zenbeVanFragment.isWaiting) {
            zenbeVanFragment.binding.infoLayout.setVisibility(View.VISIBLE);
        }
    }
}
