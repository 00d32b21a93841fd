/*
 * Builds a confirm dialog whose block button, once the dialog is shown, runs clickListener if it
 * is set and then closes the dialog; cancel just closes it.
 */
package com.lanreto.livechat.module.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lanreto.live.chat.R;

/**
 * Asks to confirm blocking a user; the block button runs clickListener.
 */
public final class BlockDialog extends DialogFragment {
    /**
     * Read at click time, so it may be set any time before the tap; if it is null, block only
     * closes the dialog.
     */
    public View.OnClickListener clickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.block)
                .setPositiveButton(R.string.block, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // getButton returns the button only after the dialog is shown, so the listener is set
        // here; it replaces the builder's auto-dismiss, which is why dismiss() is called after the
        // callback.
        dialog.setOnShowListener(shown -> {
            View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                dismiss();
            });
        });
        return dialog;
    }
}
