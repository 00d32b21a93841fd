/*
 * Long-press handler that passes the bound message and the pressed view to the delegate's
 * bubbleState listener, which is read at press time, so a listener set after binding is still
 * used.
 */
package app.chat.violate;

import android.view.View;

import app.message.SingleMessage;
import app.prop.display.PropActionListener;

public final class ViolateLongClickListener implements View.OnLongClickListener {
    public final ViolateItemDelegate adapter;
    public final SingleMessage item;

    public ViolateLongClickListener(ViolateItemDelegate adapter, SingleMessage item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        PropActionListener listener = this.adapter.bubbleState;
        if (listener == null) {
            return false;
        }
        listener.onPropAction(this.item, v);
        // Returns false even after handling, so the press is not marked consumed.
        return false;
    }
}
