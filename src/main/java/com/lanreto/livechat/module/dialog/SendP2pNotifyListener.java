/*
 * Accept handler for MissCallTipDialog. It opens notification settings from the dialog's activity,
 * tagged "send_p2p", then dismisses the dialog.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

import com.lanreto.livechat.module.notify.NotificationHelper;

public final class SendP2pNotifyListener implements View.OnClickListener {
    public final MissCallTipDialog dialog;

    public SendP2pNotifyListener(MissCallTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NotificationHelper.openNotificationSettings(dialog.getActivity(), "send_p2p");
        dialog.dismiss();
    }
}
