package chat.item;

import android.view.View;

import app.message.IndexedMessage;
import app.prop.display.PropActionListener;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ReceiverVideoDelegate delegate;
    public final IndexedMessage item;

    public ItemLongClickListener(ReceiverVideoDelegate delegate, IndexedMessage item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        PropActionListener listener = this.delegate.bubbleState;
        if (listener != null) {
            listener.onPropAction(this.item, view);
        }
        // Returning true consumes the long click, so the click listener does not also fire
        // on release.
        return true;
    }
}
