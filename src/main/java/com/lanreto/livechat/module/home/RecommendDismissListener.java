/*
 * Advances the ObraDexController state whenever the dialog it is attached to is dismissed, however
 * that dialog was closed.
 */
package com.lanreto.livechat.module.home;

import android.content.DialogInterface;

public final class RecommendDismissListener implements DialogInterface.OnDismissListener {
    public final ObraDexController controller;

    public RecommendDismissListener(final ObraDexController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        controller.advanceState();
    }
}
