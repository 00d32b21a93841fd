/*
 * Long-click listener for the story question bubble. It passes the message and view to
 * bubbleState.onPropAction when that is set, but always returns false, so the press is never
 * marked consumed.
 */
package chat.item2;

import android.view.View;

import app.message.StoryQuestionMessage;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final StoryQaBinder holder;
    public final StoryQuestionMessage message;

    public MessageLongClickListener(StoryQaBinder holder, StoryQuestionMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        if (holder.bubbleState != null) {
            holder.bubbleState.onPropAction(message, v);
        }
        return false;
    }
}
