/*
 * Click handler for a sent video-call row. At click time it reads the delegate's bubbleState and,
 * if set, passes the bound message and view to onPropLongClick. While the listener is null, the
 * click does nothing.
 */
package app.chat.adapter;

import android.view.View;

import app.message.TimedMessage;
import app.prop.display.PropActionListener;

public final class SendVideoCallClickListener implements View.OnClickListener {
    public final SendVideoCallDelegate adapter;
    public final TimedMessage item;

    public SendVideoCallClickListener(SendVideoCallDelegate sendVideoCallDelegate, TimedMessage timedMessage) {
        this.adapter = sendVideoCallDelegate;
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
