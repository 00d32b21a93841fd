/*
 * Click listener for the missed-call bubble. A tap passes the message and view to the holder's
 * bubbleState via onPropLongClick, and does nothing when bubbleState is null.
 */
package chat.item2;

import android.view.View;

import app.message.BlankMessage;

public final class CallClickListener implements View.OnClickListener {
    public final StoryCallBinder holder;
    public final BlankMessage message;

    public CallClickListener(StoryCallBinder holder, BlankMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (holder.bubbleState != null) {
            holder.bubbleState.onPropLongClick(message, v);
        }
    }
}
