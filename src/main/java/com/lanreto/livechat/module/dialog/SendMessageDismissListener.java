/*
 * Close handler for RequestNotifyDialog. It logs the notification-dialog close event with
 * "send_message", then dismisses the dialog.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

import analytics.EventLogger;

public final class SendMessageDismissListener implements View.OnClickListener {
    public final RequestNotifyDialog dialog;

    public SendMessageDismissListener(RequestNotifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logNotificationAuthorityDialogClose("send_message");
        dialog.dismiss();
    }
}
