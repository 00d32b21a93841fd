/*
 * Click handler for the like prompt's subtitle: it opens the notification settings for the
 * dialog's activity with the "I_like" source, then dismisses the dialog.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

import com.lanreto.livechat.module.notify.NotificationHelper;

public final class LikeNotifyClickListener implements View.OnClickListener {
    public final LikeDialog dialog;

    public LikeNotifyClickListener(LikeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NotificationHelper.openNotificationSettings(dialog.getActivity(), "I_like");
        dialog.dismiss();
    }
}
