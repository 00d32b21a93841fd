/*
 * Click handler that closes a LogoutReminderDialog and then runs the logout task it was given, if
 * there is one. The dialog is dismissed first, so it is already closing when the task starts.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

import com.lanreto.livechat.module.setting.MiSettingActivity;

public final class DismissAndRunClickListener implements View.OnClickListener {
    public final LogoutReminderDialog dismisser;
    public final Runnable onDone;

    public DismissAndRunClickListener(LogoutReminderDialog dismisser, MiSettingActivity.LogoutTask onDone) {
        this.dismisser = dismisser;
        this.onDone = onDone;
    }

    @Override
    public void onClick(View view) {
        this.dismisser.dismissDialog();
        if (this.onDone != null) {
            this.onDone.run();
        }
    }
}
