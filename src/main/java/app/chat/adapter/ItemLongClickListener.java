/*
 * Long-press handler for a received video-call row. It reads the delegate's bubbleState when the
 * press happens and, if set, passes the bound message and pressed view to onPropAction.
 */
package app.chat.adapter;

import android.view.View;

import app.message.TimedMessage;
import app.prop.display.PropActionListener;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ReceivedVideoCallDelegate adapter;
    public final TimedMessage item;

    public ItemLongClickListener(ReceivedVideoCallDelegate receivedVideoCallDelegate, TimedMessage timedMessage) {
        this.adapter = receivedVideoCallDelegate;
        this.item = timedMessage;
    }

    @Override
    public final boolean onLongClick(View view) {
        PropActionListener propActionListener = this.adapter.bubbleState;
        // With no listener the press is reported as unhandled, so the system does its default
        // long-press handling.
        if (propActionListener == null) {
            return false;
        }
        propActionListener.onPropAction(this.item, view);
        // Returns true once handled, so the long press is consumed and no click follows.
        return true;
    }
}
