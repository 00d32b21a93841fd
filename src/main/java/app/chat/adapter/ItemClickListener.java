/*
 * Click handler for a received video-call row. It reads the delegate's bubbleState when the click
 * happens, not when the row is bound. If that listener is set, it passes the bound message and the
 * clicked view to onPropLongClick. While the listener is null, the click does nothing.
 */
package app.chat.adapter;

import android.view.View;

import app.message.TimedMessage;
import app.prop.display.PropActionListener;

public final class ItemClickListener implements View.OnClickListener {
    public final ReceivedVideoCallDelegate adapter;
    public final TimedMessage item;

    public ItemClickListener(ReceivedVideoCallDelegate receivedVideoCallDelegate, TimedMessage timedMessage) {
        this.adapter = receivedVideoCallDelegate;
        this.item = timedMessage;
    }

    @Override
    public void onClick(View view) {
        PropActionListener propActionListener = this.adapter.bubbleState;
        if (propActionListener != null) {
            propActionListener.onPropLongClick(item, view);
        }
    }
}
