/*
 * Click handler for RequestNotifyDialog: it opens the notification settings for the dialog's
 * current activity with the "send_message" source, then dismisses the dialog.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

import com.lanreto.livechat.module.notify.NotificationHelper;

public final class MessageNotifyClickListener implements View.OnClickListener {
    public final RequestNotifyDialog dialog;

    public MessageNotifyClickListener(RequestNotifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NotificationHelper.openNotificationSettings(dialog.getActivity(), "send_message");
        dialog.dismiss();
    }
}
