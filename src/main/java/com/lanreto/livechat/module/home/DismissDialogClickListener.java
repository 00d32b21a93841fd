/*
 * Click handler that closes the migration success dialog and then starts the user rewards setup on
 * HomeActivity.
 */
package com.lanreto.livechat.module.home;

import android.view.View;

import app.login.MigrateSuccessDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public final MigrateSuccessDialog dialog;

    public DismissDialogClickListener(final HomeActivity activity, final MigrateSuccessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // dismissAllowingStateLoss lets the dismiss go through even after the activity has saved
        // its state.
        dialog.dismissAllowingStateLoss();
        HomeActivity.initUserRewards();
    }
}
