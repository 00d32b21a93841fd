/*
 * Forwards a tap on a sent video's image to the delegate's bubbleState through onPropLongClick,
 * with the item and the tapped view. The tap does nothing while bubbleState is null.
 */
package chat.item;

import android.view.View;

import app.message.IndexedMessage;

public final class SendVideoClickListener implements View.OnClickListener {
    public final SendVideoDelegate delegate;
    public final IndexedMessage item;

    public SendVideoClickListener(SendVideoDelegate delegate, IndexedMessage item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SendVideoDelegate sendVideoDelegate = this.delegate;
        if (sendVideoDelegate.bubbleState != null) {
            sendVideoDelegate.bubbleState.onPropLongClick(this.item, view);
        }
    }
}
