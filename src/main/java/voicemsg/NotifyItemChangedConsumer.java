/*
 * Refreshes one RecyclerView row when an asynchronous result arrives, using the holder's position
 * at that moment and the adapter held by the binder.
 */
package voicemsg;

import adapter.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.consumers.ActionConsumer;

import adapter.ViewHolder;

public final class NotifyItemChangedConsumer extends ActionConsumer {
    public final ReceiverVoiceBinder binder;
    public final ViewHolder holder;

    public NotifyItemChangedConsumer(ReceiverVoiceBinder binder, ViewHolder viewHolder) {
        this.binder = binder;
        this.holder = viewHolder;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The position is read on each call, not stored at construction, so a row that has moved
        // since this consumer was made is still the one refreshed.
        int adapterPosition = this.holder.getAdapterPosition();
        BaseAdapter itemBinder = this.binder;
        RecyclerView.Adapter adapter = itemBinder.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(adapterPosition);
            return;
        }
        // With no adapter attached, the call fails with an exception and does not silently skip
        // the refresh.
        throw new IllegalStateException("ItemViewBinder " + itemBinder + " not attached to MultiTypeAdapter. You should not call the method before registering the binder.");
    }
}
