/*
 * Sends a long press on a sent video to the delegate's bubbleState through onPropAction. Unlike
 * the receiver's long-press listener, it consumes the event only when bubbleState is set.
 */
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
            // Consumed once handled, so no click follows on release.
            return true;
        }
        // With no bubbleState the long press is left unconsumed, so the view's default handling
        // and the tap listener can still act.
        return false;
    }
}
