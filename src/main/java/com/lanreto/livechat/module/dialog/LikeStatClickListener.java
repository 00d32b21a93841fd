/*
 * Click handler for the like prompt's title: it logs a notification dialog close with the "I_like"
 * source, then dismisses the dialog without opening the settings.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

import analytics.EventLogger;

public final class LikeStatClickListener implements View.OnClickListener {
    public final LikeDialog dialog;
    public LikeStatClickListener(LikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logNotificationAuthorityDialogClose("I_like");
        dialog.dismiss();
    }
}
