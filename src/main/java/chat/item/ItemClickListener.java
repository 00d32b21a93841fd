/*
 * Handles a tap on a received video's image. When the delegate has a bubbleState, it forwards the
 * tap to onPropLongClick with the bound item and the row's item view. When bubbleState is null,
 * the tap is ignored.
 */
package chat.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ViewHolder;

import app.chat.bubble.BaseBubbleHolder;
import app.message.IndexedMessage;

public final class ItemClickListener implements View.OnClickListener {
    public final ReceiverVideoDelegate delegate;
    public final ViewHolder holder;
    public final IndexedMessage item;

    public ItemClickListener(ReceiverVideoDelegate delegate, ViewHolder holder, IndexedMessage item) {
        this.delegate = delegate;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        BaseBubbleHolder baseBubbleHolder = this.delegate;
        if (baseBubbleHolder.bubbleState != null) {
            RecyclerView.ViewHolder onImageClick = this.holder;
            // Stores the holder as the item view's tag before passing that view on, so the holder
            // can be reached from the view given to onPropLongClick.
            onImageClick.itemView.setTag(onImageClick);
            baseBubbleHolder.bubbleState.onPropLongClick(this.item, onImageClick.itemView);
        }
    }
}
