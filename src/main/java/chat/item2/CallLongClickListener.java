/*
 * Long-click listener for the missed-call bubble. It passes the message to
 * bubbleState.onPropAction and returns true to consume the press, or returns false when
 * bubbleState is null.
 */
package chat.item2;

import android.view.View;

import app.message.BlankMessage;

public final class CallLongClickListener implements View.OnLongClickListener {
    public final StoryCallBinder holder;
    public final BlankMessage message;

    public CallLongClickListener(StoryCallBinder holder, BlankMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        if (holder.bubbleState != null) {
            holder.bubbleState.onPropAction(message, v);
            return true;
        }
        return false;
    }
}
