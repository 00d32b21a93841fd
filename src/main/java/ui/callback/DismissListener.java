/*
 * Callback interface with separate methods for confirmation and for dismissal.
 */
package ui.callback;

public interface DismissListener {

    void onConfirm();

    void onDismiss();
}
