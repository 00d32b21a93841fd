/*
 * Click listener that dismisses the dialog passed to its constructor. The create-account tip on
 * the count-down screen uses it.
 */
package com.lanreto.livechat.module.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
