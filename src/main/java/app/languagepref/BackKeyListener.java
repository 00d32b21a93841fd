/*
 * Consumes every BACK key event for the dialog it is set on by returning true, and leaves all
 * other keys unhandled.
 */
package app.languagepref;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截 BACK 按键
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int initFlag = LanguagePreferenceDialog.INIT_FLAG;
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
