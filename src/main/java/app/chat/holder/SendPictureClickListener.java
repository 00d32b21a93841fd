/*
 * Handles a tap on a sent picture bubble's status icon; SendPictureHolder.bind installs it. It
 * reads bubbleState at tap time and forwards the message and item view as a prop long-click.
 * Unlike the receiver-side handler, it does not set the view's tag first.
 */
package app.chat.holder;

import android.view.View;

import adapter.ViewHolder;

import app.message.CountedMessage;

import app.prop.display.PropActionListener;

public final class SendPictureClickListener implements View.OnClickListener {
    public final SendPictureHolder holder2;
    public final CountedMessage item;
    public final ViewHolder holder;

    public SendPictureClickListener(SendPictureHolder sendPictureHolder, CountedMessage countedMessage, ViewHolder viewHolder) {
        this.holder2 = sendPictureHolder;
        this.item = countedMessage;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        PropActionListener listener = this.holder2.bubbleState;
        if (listener != null) {
            listener.onPropLongClick(this.item, this.holder.itemView);
        }
    }
}
