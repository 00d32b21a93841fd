/*
 * Handles a long press on a received picture bubble's image. It reads the owner's bubbleState at
 * press time, forwards the message to onPropAction and consumes the event. With no listener it
 * returns false, so default long-press handling continues.
 */
package app.chat.holder;

import android.view.View;

import app.message.CountedMessage;

import app.prop.display.PropActionListener;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final PictureReceiverHolder fragment;
    public final CountedMessage item;

    public ItemLongClickListener(PictureReceiverHolder pictureReceiverHolder, CountedMessage countedMessage) {
        this.fragment = pictureReceiverHolder;
        this.item = countedMessage;
    }

    @Override
    public final boolean onLongClick(View view) {
        PropActionListener listener = this.fragment.bubbleState;
        if (listener != null) {
            listener.onPropAction(this.item, view);
            return true;
        }
        return false;
    }
}
