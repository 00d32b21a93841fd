/*
 * Click listener that dismisses the recharge dialog and then runs the supplied action; a null
 * action makes it a plain close.
 */
package app.live.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class RechargeDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Runnable action;

    public RechargeDismissListener(final AlertDialog dialog,final Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();

        if (this.action != null) {
            this.action.run();
        }
    }
}
