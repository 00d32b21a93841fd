package logindialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lanreto.livechat.module.login.accountkit.BindPhoneResultDialog;

/**
 * Key listener for dialogs that must not close on back.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialog, int code, KeyEvent event) {
        // reads the login dialog's static state; only the back key is consumed
        int state = BindPhoneResultDialog.DEFAULT_CODE;

        // Returning true consumes back so it never cancels the dialog. Other keys return false.
        if (code == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
