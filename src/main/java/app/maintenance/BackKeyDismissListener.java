package app.maintenance;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    // Consumes the back key so the dialog is not closed by it.
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int flag = ComingSoonDialog.defaultFlag;
        // Returns true for KEYCODE_BACK, consuming it so the non-cancelable dialog stays open;
        // other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
