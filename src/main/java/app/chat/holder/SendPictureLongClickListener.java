/*
 * Handles a long press on a sent picture bubble's status icon; SendPictureHolder.bind installs it.
 * It forwards the message to bubbleState.onPropAction and consumes the event. When bubbleState is
 * null it returns false, leaving the press unconsumed.
 */
package app.chat.holder;

import android.view.View;

import app.message.CountedMessage;

import app.prop.display.PropActionListener;

public final class SendPictureLongClickListener implements View.OnLongClickListener {
    public final SendPictureHolder holder2;
    public final CountedMessage item;

    public SendPictureLongClickListener(SendPictureHolder sendPictureHolder, CountedMessage countedMessage) {
        this.holder2 = sendPictureHolder;
        this.item = countedMessage;
    }

    @Override
    public final boolean onLongClick(View view) {
        PropActionListener listener = this.holder2.bubbleState;
        if (listener != null) {
            listener.onPropAction(this.item, view);
            return true;
        }
        return false;
    }
}
