/*
 * Long-press handler for a sent video-call row. It reads the delegate's bubbleState at press time
 * and, when set, hands the bound message and pressed view to onPropAction.
 */
package app.chat.adapter;

import android.view.View;

import app.message.TimedMessage;
import app.prop.display.PropActionListener;

public final class SendVideoCallLongClickListener implements View.OnLongClickListener {
    public final SendVideoCallDelegate adapter;
    public final TimedMessage item;

    public SendVideoCallLongClickListener(SendVideoCallDelegate sendVideoCallDelegate, TimedMessage timedMessage2) {
        this.adapter = sendVideoCallDelegate;
        this.item = timedMessage2;
    }

    @Override
    public final boolean onLongClick(View view) {
        PropActionListener propActionListener = this.adapter.bubbleState;
        // No listener means the long press is returned unhandled, so default handling still runs.
        if (propActionListener == null) {
            return false;
        }
        propActionListener.onPropAction(this.item, view);
        // Returns true once handled, so the long press is consumed and no click follows.
        return true;
    }
}
