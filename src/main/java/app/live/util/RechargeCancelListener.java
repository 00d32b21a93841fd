/*
 * Click listener for the recharge dialog's negative button that closes the dialog without running
 * any action.
 */
package app.live.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class RechargeCancelListener  implements View.OnClickListener {

    public final AlertDialog dialog;

    public RechargeCancelListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
