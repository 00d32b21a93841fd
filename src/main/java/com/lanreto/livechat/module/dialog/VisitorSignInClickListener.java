/*
 * Click handler that opens the login screen with the visitor paid sign-in source and a true flag,
 * then dismisses the dialog it was given. The activity is started before the dialog closes.
 */
package com.lanreto.livechat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanreto.livechat.module.login.MiLoginActivity;

public final class VisitorSignInClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public VisitorSignInClickListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MiLoginActivity.startWithSource(context, "visitor_paid_signin", true);
        dialog.dismiss();
    }
}
