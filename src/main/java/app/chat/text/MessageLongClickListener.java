/*
 * Long-press handler that passes its message and the pressed view to the adapter's
 * bubbleState.onPropAction, but only when that bubbleState is set.
 */
package app.chat.text;

import android.view.View;

import app.message.TranslationMessage;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final ReceiverTextAdapter adapter;
    public final TranslationMessage message;

    public MessageLongClickListener(ReceiverTextAdapter receiverTextAdapter, TranslationMessage translationMessage) {
        this.adapter = receiverTextAdapter;
        this.message = translationMessage;
    }
    @Override
    public final boolean onLongClick(View v) {
        if(this.adapter.bubbleState != null) {
            this.adapter.bubbleState.onPropAction(message, v);
            // Consumed once handled, so no click follows on release.
            return true;
        }
        // With no bubbleState nothing is handled, so the press is reported as not consumed and the
        // view's normal handling goes on.
        return false;
    }
}
