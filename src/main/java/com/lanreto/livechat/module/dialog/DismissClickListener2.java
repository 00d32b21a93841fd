/*
 * Click handler that dismisses a LogoutReminderDialog. Its constructor stores no follow-up task,
 * so a click only closes the dialog.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final LogoutReminderDialog dismisser;
    public final Runnable onDone;

    public DismissClickListener2(LogoutReminderDialog dismisser) {
        this.dismisser = dismisser;
        this.onDone = null;
    }

    @Override
    public void onClick(View v) {
        dismisser.dismissDialog();
        Runnable run = this.onDone;
        if (run != null) {
            run.run();
        }
    }
}
