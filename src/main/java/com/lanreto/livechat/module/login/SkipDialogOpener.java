/*
 * Skip action of the retry dialog: it opens a skip dialog with the skip_desc text, wires cancel
 * and retry listeners that reach the activity and retry dialog through this opener, and logs the
 * show event with the current channel.
 */
package com.lanreto.livechat.module.login;

import android.view.View;

import androidx.activity.EventHelpers;

import com.lanreto.live.chat.R;

import signin.RetryDialog;
import signin.SkipDialog;

public final class SkipDialogOpener implements View.OnClickListener {
    public final MiLoginActivity loginActivity;
    public final RetryDialog retryDialog;

    public SkipDialogOpener(MiLoginActivity activity, RetryDialog retryDialog) {
        loginActivity = activity;
        this.retryDialog = retryDialog;
    }

    @Override
    public void onClick(View v) {
        SkipDialog skipDialog = SkipDialog.newInstance(R.string.skip_desc);
        skipDialog.cancelListener = new SkipDialogCancelListener(this, skipDialog);
        skipDialog.retryListener = new SkipDialogRetryListener(this, skipDialog);
        skipDialog.show(loginActivity.getSupportFragmentManager(), "SkipDialog");
        EventHelpers.sendEvent("channel", loginActivity.loginChannel, "event_signin_fail_skip_dialog_show");
    }
}
