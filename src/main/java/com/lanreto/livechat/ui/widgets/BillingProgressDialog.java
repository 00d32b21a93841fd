/*
 * Holds an AlertDialog showing the billing progress layout. adjustWindow stretches that dialog's
 * window to the full screen, with no padding and a blank background.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.IncludeBinding;

public final class BillingProgressDialog {
    public final AlertDialog dialog;

    public BillingProgressDialog(Context context) {
        super();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        IncludeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_billing_progress,
                null, false);
        // A no-op listener lets the line view consume its taps without any action.
        binding.line.setOnClickListener(new NoOpClickListener());
        dialog.setView(binding.getRoot());
    }

    public final void adjustWindow() {
        final AlertDialog dialog = this.dialog;
        // Without a window nothing is adjusted. The current attributes are copied first, so only
        // width and height are replaced.
        if (dialog.getWindow() != null) {
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            // A ColorDrawable built with no color replaces the default dialog background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }
}
