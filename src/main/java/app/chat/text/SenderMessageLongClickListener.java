/*
 * Long-press handler for sent text bubbles that passes its message and the view to the adapter's
 * bubbleState.onPropAction when one is set.
 */
package app.chat.text;

import android.view.View;

import app.message.TranslationMessage;

public final class SenderMessageLongClickListener  implements View.OnLongClickListener {
    public final SenderTextAdapter adapter;
    public final TranslationMessage message;

    public SenderMessageLongClickListener (SenderTextAdapter senderTextAdapter, TranslationMessage translationMessage) {
        this.adapter = senderTextAdapter;
        this.message = translationMessage;
    }

    @Override
    public final boolean onLongClick(View v) {
        if(this.adapter.bubbleState != null)
            this.adapter.bubbleState.onPropAction(this.message, v);
        // Returns false even after handling, so the long press is reported as not consumed.
        return false;
    }
}
