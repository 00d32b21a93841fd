/*
 * Close handler for MissCallTipDialog. It logs the notification-dialog close event with
 * "send_p2p", then dismisses the dialog.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

import analytics.EventLogger;

public final class SendP2pDismissListener implements View.OnClickListener {
    public final MissCallTipDialog dialog;

    public SendP2pDismissListener(MissCallTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logNotificationAuthorityDialogClose("send_p2p");
        dialog.dismiss();
    }
}
