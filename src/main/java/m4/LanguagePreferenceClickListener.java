/*
 * Opens the language preference dialog on click, through the child fragment manager of the
 * MineFragment held in a; only kind 13 is handled.
 */
package m4;

import android.view.View;

import app.languagepref.LanguagePreferenceDialog;
import com.lanreto.livechat.module.mine.MineFragment;

/**
 * The "me" menu's language preference item (case 13): opens the language preference dialog.
 */
public final class LanguagePreferenceClickListener implements View.OnClickListener {
    public final Object a;
    public final int kind;

    public LanguagePreferenceClickListener(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Any other kind throws on click instead of doing nothing, so a wrong construction shows
        // at once.
        if (kind != 13) {
            throw new IllegalStateException("LanguagePreferenceClickListener: no click action for case " + kind);
        }
        LanguagePreferenceDialog.showDialog(((MineFragment) a).getChildFragmentManager(), "me");
    }
}
