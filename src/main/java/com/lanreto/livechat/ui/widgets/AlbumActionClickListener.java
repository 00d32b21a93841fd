package com.lanreto.livechat.ui.widgets;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click handler for one option row; the index selects the action and must match option order.
 */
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
            final AlbumViewBase$b$a listenerData = (AlbumViewBase$b$a) listener;
            // Read but not used by any case.
            final String actionName = (String) listenerData.val$a.get(this.index);
            final View selectedView = listenerData.val$b;
            final var holder = listenerData.this$1;
            switch (this.index) {
                // 0 views the image, 1 deletes it and recounts, 2 sets it as cover; other indices
                // just dismiss.
                case 0 -> {
                    final Object imageTag = selectedView.getTag();
                    holder.this$0.viewItem(selectedView, imageTag);
                }
                case 1 -> {
                    holder.this$0.resetDelete(selectedView, holder.val$a);
                    final AlbumViewBase albumView = holder.this$0;
                    albumView.resetCount();
                    AlbumViewBase.access$000(albumView);
                }
                case 2 -> {
                    holder.this$0.resetCover(holder.val$a);
                    AlbumViewBase.access$000(holder.this$0);
                }
            }
        }

        // The dialog is dismissed even when no listener is set.
        final AlertDialog dlg = dialog.dialog;
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
    }
}
