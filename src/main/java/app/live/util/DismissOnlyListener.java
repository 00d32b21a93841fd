/*
 * Click listener that only dismisses the AlertDialog it was built with and runs nothing else.
 */
package app.live.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissOnlyListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public DismissOnlyListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
