/*
 * Shared holder for at most one BlockDialog. While the session is blocked, show builds the dialog
 * once and shows it full screen, with Back and outside taps disabled. When the session is not
 * blocked, or showing fails, dismiss stops the countdown, closes the dialog and drops the
 * reference. The holder also keeps a list of dismissal listeners that callers add and remove.
 */
package com.lanreto.livechat.module.dialog;

import android.app.Dialog;
import android.content.Context;

import account.SessionManager;

import java.util.ArrayList;

public final class BlockDialogManager {
    public interface DialogListener {
        void onDismissed();
    }

    public static BlockDialogManager instance;

    /**
     * Created lazily. The second null check inside the lock stops two threads that both passed the
     * first check from each creating an instance.
     */
    public static BlockDialogManager getInstance() {
        if (instance == null) {
            synchronized (BlockDialogManager.class) {
                if (instance == null) {
                    instance = new BlockDialogManager();
                }
            }
        }
        return instance;
    }

    public BlockDialog blockDialog;

    public final ArrayList<DialogListener> listeners = new ArrayList<>();

    public final void addListener(DialogListener listener) {
        listeners.add(listener);
    }

    /**
     * Disposing the countdown first stops further updates to this dialog's views. Clearing
     * blockDialog makes the next show build a new dialog from the current block info. Does nothing
     * when no dialog is held.
     */
    public final void dismiss() {
        if (blockDialog != null) {
            if (blockDialog.countdown != null && !blockDialog.countdown.isDisposed()) {
                blockDialog.countdown.dispose();
            }
            if (blockDialog.dialog != null && blockDialog.dialog.isShowing()) {
                blockDialog.dialog.dismiss();
            }
            blockDialog = null;
        }
    }

    public final void removeListener(DialogListener listener) {
        listeners.remove(listener);
    }

    public final void show(Context context) {
        if (SessionManager.isBlocked()) {
            // An existing dialog is reused, so repeated calls while blocked show the same one.
            if (blockDialog == null) {
                blockDialog = new BlockDialog(context);
            }
            Dialog dialog = blockDialog.dialog;
            if (dialog != null) {
                // Failures from show, such as an invalid window, are swallowed, and the dialog is
                // dropped so a later call builds a fresh one.
                try {
                    dialog.setCancelable(false);
                    dialog.show();
                    blockDialog.setFullScreen();
                } catch (Exception e) {
                    dismiss();
                }
            }
        } else {
            dismiss();
        }
    }
}
