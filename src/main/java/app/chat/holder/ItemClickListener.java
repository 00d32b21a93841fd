/*
 * Handles a tap on a received picture bubble's image; PictureReceiverHolder.bindPicture installs
 * it. It tags the item view with its holder, then forwards the message to the owner's bubbleState
 * as a prop long-click. It does nothing while bubbleState is null.
 */
package app.chat.holder;

import android.view.View;

import adapter.ViewHolder;

import app.chat.bubble.BaseBubbleHolder;

import app.message.CountedMessage;

public final class ItemClickListener implements View.OnClickListener {
    public final PictureReceiverHolder fragment;
    public final ViewHolder holder;
    public final CountedMessage item;

    public ItemClickListener(PictureReceiverHolder pictureReceiverHolder, ViewHolder viewHolder, CountedMessage countedMessage) {
        this.fragment = pictureReceiverHolder;
        this.holder = viewHolder;
        this.item = countedMessage;
    }

    @Override
    public void onClick(View view) {
        BaseBubbleHolder owner = this.fragment;
        if (owner.bubbleState != null) {
            this.holder.itemView.setTag(this.holder);
            owner.bubbleState.onPropLongClick(this.item, this.holder.itemView);
        }
    }
}
