/*
 * Hides a chat entry through its presenter when the stream this consumer is subscribed to emits.
 * The emitted value is ignored, and accept throws unless kind is 1.
 */
package l5;

import androidx.databinding.ViewDataBinding;

import app.entry.ChatEntryPresenter;
import ui.callback.InputDialogListener;

/**
 * The chat entry's delayed step (case 1, an io.reactivex Consumer): five seconds after it
 * appeared, the entry's label is hidden again while the entry is still shown.
 */
@SuppressWarnings("rawtypes")
public final class HideEntryLabelConsumer implements io.reactivex.functions.Consumer {
    /**
     * Only 1 is handled, and any other value makes every accept call throw.
     */
    public final int kind;
    public final ChatEntryPresenter b;
    public final InputDialogListener c;
    public final ViewDataBinding d;

    public HideEntryLabelConsumer(int kind, ChatEntryPresenter presenter, InputDialogListener listener, ViewDataBinding binding) {
        this.kind = kind;
        this.b = presenter;
        this.c = listener;
        this.d = binding;
    }

    @Override
    public final void accept(Object ignored) {
        if (kind != 1) {
            throw new IllegalStateException("HideEntryLabelConsumer: no step for case " + kind);
        }
        // hideEntry is skipped when the presenter is no longer visible, so an entry that was
        // already closed is not touched again; c and d are passed through unchanged.
        if (b.visible) {
            b.hideEntry(c, d);
        }
    }
}
