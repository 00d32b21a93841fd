/*
 * Passes a long press on an outgoing voice bubble to the binder's bubbleState handler, together
 * with the pressed view.
 */
package voicemsg;

import android.view.View;

import app.message.TimestampedMessage;

import app.prop.display.PropActionListener;

public final class SenderVoiceLongClickListener implements View.OnLongClickListener {
    public final SenderVoiceBinder binder;
    public final TimestampedMessage message;

    public SenderVoiceLongClickListener(SenderVoiceBinder senderVoiceBinder, TimestampedMessage timestampedMessage) {
        this.binder = senderVoiceBinder;
        this.message = timestampedMessage;
    }

    @Override
    public final boolean onLongClick(View messageView) {
        // bubbleState may be null, in which case nothing is done.
        PropActionListener propActionListener = this.binder.bubbleState;
        if (propActionListener != null) {
            propActionListener.onPropAction(this.message, messageView);
            // Consumed once handled, so no click follows on release.
            return true;
        }
        // Returning false leaves the long press unconsumed, so the view's default handling still
        // applies.
        return false;
    }
}
