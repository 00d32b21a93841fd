package listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * A dialog's key listener that takes the back key, so back does not close the dialog; other keys
 * go on as usual. The kind says which dialog it serves.
 */
public final class IndexedKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public IndexedKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
