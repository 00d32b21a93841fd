/*
 * Shows a non-cancelable alert dialog from the VIP gift layout on a transparent window. The close
 * icon always dismisses it. The action button dismisses it only when the context implements
 * RootAware; otherwise the click has no effect. Both handlers are attached before show.
 */
package com.lanreto.livechat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import fragment.RootAware;
import app.databinding.ButtonImageTextBinding;
import com.lanreto.live.chat.R;

public final class VipGiftDialog {

    public static void show(Context context) {
        ButtonImageTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_vip_gift, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and taps outside the dialog do not close it, which leaves the two buttons
        // as the way out.
        dialog.setCancelable(false);
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Dialog) dialog).dismiss();
            }
        };
        binding.iconView.setOnClickListener(closeListener);
        View.OnClickListener actionListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof RootAware) {
                    ((Dialog) dialog).dismiss();
                }
            }
        };
        binding.actionButton.setOnClickListener(actionListener);
        dialog.show();
    }
}
