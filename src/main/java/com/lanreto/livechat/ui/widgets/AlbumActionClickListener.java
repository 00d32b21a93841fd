/*
 * Handles a tap on one row of a BottomOptionsDialog. The row index fixed at construction picks an
 * album action, which runs on the AlbumViewBase held by the dialog's listener. The dialog is then
 * dismissed whether or not any action ran.
 */
package com.lanreto.livechat.ui.widgets;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlbumActionClickListener implements View.OnClickListener {
    public final BottomOptionsDialog owner;
    public final int index;

    public AlbumActionClickListener(BottomOptionsDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        final BottomOptionsDialog dialog = this.owner;
        BottomOptionsDialog.OptionListener listener = dialog.listener;

        if (listener != null) {
            // The listener must be an AlbumViewBase.OptionTarget, or this cast throws
            // ClassCastException.
            final AlbumViewBase.OptionTarget listenerData = (AlbumViewBase.OptionTarget) listener;
            final String actionName = listenerData.items.get(this.index);
            final View selectedView = listenerData.view;
            final AlbumViewBase albumView = listenerData.album;
            // Index 0 calls viewItem with the view's tag. Index 1 calls resetDelete, then
            // resetCount and resetOrder. Index 2 calls resetCover, then resetOrder. Any other
            // index runs nothing.
            switch (this.index) {
                case 0 -> {
                    final Object imageTag = selectedView.getTag();
                    albumView.viewItem(selectedView, imageTag);
                }
                case 1 -> {
                    albumView.resetDelete(selectedView, listenerData.viewBinding);
                    albumView.resetCount();
                    albumView.resetOrder();
                }
                case 2 -> {
                    albumView.resetCover(listenerData.viewBinding);
                    albumView.resetOrder();
                }
            }
        }

        final AlertDialog dlg = dialog.dialog;
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
    }
}
