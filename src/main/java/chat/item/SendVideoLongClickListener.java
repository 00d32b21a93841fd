package chat.item;

import android.view.View;

import app.message.IndexedMessage;
import app.prop.display.PropActionListener;

public final class SendVideoLongClickListener implements View.OnLongClickListener {
    public final SendVideoDelegate delegate;
    public final IndexedMessage item;

    public SendVideoLongClickListener(SendVideoDelegate delegate, IndexedMessage item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        PropActionListener listener = this.delegate.bubbleState;
        if (listener != null) {
            listener.onPropAction(this.item, view);
        }
        // Returns false, so the long press is not consumed and default handling continues.
        return false;
    }
}
