/*
 * Callback that receives entered text or a cancel and, as a Countable, also supplies a count.
 */
package ui.callback;

public interface InputDialogListener extends Countable {

    void onInput(String text);

    void onCancel();

}
