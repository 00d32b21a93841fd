/*
 * Long-click handler for a reply-message row. It passes the message and the pressed view to the
 * binder's prop action listener, if one is set at click time. It returns false, so the long click
 * is not reported as consumed.
 */
package chat.item3;

import android.view.View;

import app.message.ReplyMessage;
import app.prop.display.PropActionListener;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ReceiverManagerBinder binder;

    public final ReplyMessage item;

    public ItemLongClickListener(final ReceiverManagerBinder receiverManagerBinder, final ReplyMessage replyMessage) {
        this.binder = receiverManagerBinder;
        this.item = replyMessage;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final PropActionListener bubbleState = this.binder.bubbleState;
        if (bubbleState != null) {
            bubbleState.onPropAction(this.item, view);
        }
        return false;
    }
}
