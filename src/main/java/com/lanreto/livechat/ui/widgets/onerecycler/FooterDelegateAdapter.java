/*
 * Recycler adapter with the same header, item and footer order and the same view-type scheme as
 * DelegateAdapter. The difference is the footer: footerDelegate builds a new footer holder
 * whenever RecyclerView asks for type -1. footerCallback hears of each footer creation and each
 * footer bind, which lets the caller configure or refresh it. Headers remain shared ready-made
 * holders.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FooterDelegateAdapter<S extends BaseViewHolder<T>, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<BaseViewHolder> headers;
    public List<Object> items;
    public final ItemDelegate<S> footerDelegate;
    public final List<ItemDelegate<S>> delegates;
    public final FooterCallback<S> footerCallback;

    public FooterDelegateAdapter(ArrayList<ItemDelegate<S>> delegates, ItemDelegate<S> footerDelegate, FooterCallback<S> footerCallback) {
        this.delegates = delegates;
        this.footerDelegate = footerDelegate;
        this.footerCallback = footerCallback;
        this.headers = new ArrayList<>();
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0)
            return 0;
        // The footer row is counted whenever a footer delegate exists, but only when there is at
        // least one item.
        int count = footerDelegate != null ? 1 : 0;
        count += items.size();
        count += headers.size();
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = headers.size();
        if (position < offset)
            return -2 - position;
        // The footer check comes before the item lookup, so the last position never reaches the
        // delegates.
        if (footerDelegate != null && position == getItemCount() - 1) {
            return -1;
        }
        position += -offset;
        if (items.isEmpty())
            return 0;
        if (position >= 0 && position < items.size()) {
            Object item = items.get(position);
            // The first delegate that accepts the item wins and its index becomes the view type;
            // if none matches, delegate 0 is used, so the list order must stay fixed while the
            // adapter is in use.
            for (int i = 0; i < delegates.size(); i++) {
                if (delegates.get(i).matches(position, item)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) > -2) {
            // The footer is bound with a null item and the raw adapter position, then the callback
            // gets the same holder cast to the delegate type.
            if (getItemViewType(position) == -1) {
                ((BaseViewHolder)holder).bindItem(position, null);
                if (footerCallback != null)
                    footerCallback.onFooterUpdate((S)holder);
                return;
            }
            position += -headers.size();
            ((BaseViewHolder)holder).bindItem(position, items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        if (viewType <= -2) {
            viewHolder = headers.get(-2 - viewType);
        } else if (viewType == -1) {
            viewHolder = footerDelegate.create(parent);
            if (footerCallback != null)
                footerCallback.onCreateFooter((S)viewHolder);
        } else {
            viewHolder = delegates.get(viewType).create(parent);
        }
        return viewHolder;
    }
}
