/*
 * Resets the reminder dialog's isShowing flag when the loading dialog that showLoadingDialog
 * attaches it to is dismissed.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.content.DialogInterface;

public final class DismissFlagResetListener implements DialogInterface.OnDismissListener {
    public final UnlockReminderDialog owner;

    public DismissFlagResetListener(UnlockReminderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.isShowing = false;
    }
}
