package app.terms;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialog.ModalDialogFragment;

/**
 * The constructor code chooses which dialog class is referenced; both branches give the same
 * result.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int keyCode;

    public BackKeyListener(int keyCode) {
        this.keyCode = keyCode;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (this.keyCode) {
            case 0:
                {
                    // Reading the owner's static field makes sure its class is initialized.
                    int mode = TermsDialogFragment.KEY_MODE;
                    // Returning true for key code 4, the back key, consumes it so the dialog
                    // cannot be closed with back.
                    return keyCode == 4;
                }
            default:
                {
                    int mode = ModalDialogFragment.KEY_MODE;
                    return keyCode == 4;
                }
        }
    }
}
