/*
 * Retry action of the skip dialog: it dismisses only the skip dialog, which leaves the retry
 * dialog and migration mode as they were so the user returns to the retry choice, and logs the
 * click.
 */
package com.lanreto.livechat.module.login;

import android.view.View;

import androidx.activity.EventHelpers;

import signin.SkipDialog;

public final class SkipDialogRetryListener implements View.OnClickListener {
    public final SkipDialogOpener opener;
    public final SkipDialog dialog;

    public SkipDialogRetryListener(SkipDialogOpener opener, SkipDialog dialog) {
        this.opener = opener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        EventHelpers.sendEvent("channel", opener.loginActivity.loginChannel, "event_signin_fail_skip_dialog_retry_click");
    }
}
