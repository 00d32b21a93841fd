/*
 * Reacts to the activity entry overlay shown by HomeManager. Confirming hides the bottom bar and,
 * on the cam tab, pauses the face fragment; dismissing shows the bar and resumes the fragment.
 */
package com.lanreto.livechat.module.home;

import android.view.View;

import ui.callback.DismissListener;

public final class HomeOverlayListener implements DismissListener {
    public final HomeActivity activity;

    public HomeOverlayListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        if (activity.binding != null) {
            activity.binding.bottomBar.setVisibility(View.VISIBLE);
        }
        if (activity.isOnCamTabSelected()) {
            activity.faceuFragment.onResume();
        }
    }

    @Override
    public final void onConfirm() {
        if (activity.binding != null) {
            activity.binding.bottomBar.setVisibility(View.GONE);
        }
        if (activity.isOnCamTabSelected()) {
            activity.faceuFragment.onPause();
        }
    }
}
