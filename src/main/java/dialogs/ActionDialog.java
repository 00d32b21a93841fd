/*
 * A data holder for one action dialog: the dialog and the listener its button runs. Neither is set
 * here, so both start null.
 */
package dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog with one action: its button (ClickDispatcher case 20) dismisses alertDialog,
 * then runs clickListener.
 */
public class ActionDialog {
    public AlertDialog alertDialog;
    public View.OnClickListener clickListener;
}
