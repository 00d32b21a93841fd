/*
 * Builds and shows a plain alert dialog from the learn-more layout, on a transparent window
 * background so only the layout's own drawing shows. The dialog itself is handed to the action
 * button's click handler.
 */
package com.lanreto.livechat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import java.util.Objects;

import app.databinding.LearnMoreDialogBinding;

public final class LearnMoreDialog {

    public static void show(Context context) {
        LearnMoreDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_learn_more, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Fails fast with a NullPointerException if the created dialog has no window.
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and taps outside the dialog do not close it.
        dialog.setCancelable(false);
        dialog.show();
        View.OnClickListener listener = new com.facebook.ClickActions(dialog, 5);
        binding.includedLayout.actionButton.setOnClickListener(listener);
    }
}
