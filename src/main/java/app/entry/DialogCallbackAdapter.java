/*
 * Adapts the block dialog's dismissal callback so that dismissing the dialog releases the owning
 * EntryWebController.
 */
package app.entry;

import com.lanreto.livechat.module.dialog.BlockDialogManager;

public final class DialogCallbackAdapter implements BlockDialogManager.DialogListener {
    public final EntryWebController owner;

    public DialogCallbackAdapter(EntryWebController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissed() {
        owner.release();
    }
}
