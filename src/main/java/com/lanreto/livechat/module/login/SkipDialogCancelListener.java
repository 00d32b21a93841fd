/*
 * Cancel action of the skip dialog: it closes that dialog and the retry dialog behind it, then
 * turns off migration mode so later sign-ins use normal login and failures show only toasts.
 */
package com.lanreto.livechat.module.login;

import android.view.View;

import signin.SkipDialog;

public final class SkipDialogCancelListener implements View.OnClickListener {
    public final SkipDialogOpener opener;

    public final SkipDialog dialog;

    public SkipDialogCancelListener(SkipDialogOpener opener, SkipDialog dialog) {
        this.opener = opener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
        opener.retryDialog.dismissAllowingStateLoss();
        opener.loginActivity.isMigrating = false;
    }
}
