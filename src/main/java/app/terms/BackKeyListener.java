package app.terms;

import android.content.DialogInterface;
import android.view.KeyEvent;


/**
 * Consumes the back key so the dialog cannot be closed with back; both constructor codes give the
 * same result.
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
                    // Returning true for the back key consumes it so the dialog cannot be closed
                    // with back.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            default:
                {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
        }
    }
}
