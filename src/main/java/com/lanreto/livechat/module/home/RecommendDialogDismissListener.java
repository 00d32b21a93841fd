/*
 * Advances the ObraDexController when the permission prompt dialog closes, which moves it from
 * state 2 to 16.
 */
package com.lanreto.livechat.module.home;

import android.content.DialogInterface;

public final class RecommendDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ObraDexController controller;

    public RecommendDialogDismissListener(final ObraDexController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        controller.advanceState();
    }
}
