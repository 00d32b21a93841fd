/*
 * Recycler adapter that lays out rows as headers first, then the items, then an optional loading
 * footer. View types encode the row kind: header k gets -2 - k, the footer gets -1, and an item
 * gets the index of the first delegate whose matches accepts it. onCreateViewHolder uses that
 * index to pick the delegate that builds the holder. Headers and the footer are ready-made holder
 * instances rather than ones built per row.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DelegateAdapter<S extends BaseViewHolder<T>, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<BaseViewHolder> headers;
    public List<Object> items;

    public final List<ItemDelegate<S>> delegates;
    public BaseViewHolder<Object> footerHolder;

    /**
     * A null footer leaves footerHolder null, so no footer row is counted or typed.
     */
    public DelegateAdapter(OneLoadingLayout footer, List<ItemDelegate<S>> delegates) {
        this.delegates = delegates;
        if (footer != null) {
            this.footerHolder = new LoadingViewHolder(footer);
        }
        this.headers = new ArrayList<>();
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // With null or empty items the list shows nothing, headers and footer included.
        if (items == null || items.size() == 0)
            return 0;
        int count = footerHolder != null ? 1 : 0;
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
        // Example: with two headers, three items and a footer, positions 0 and 1 give -2 and -3,
        // position 5 gives -1, and positions 2 to 4 map to items 0 to 2.
        if (position < offset)
            return -2 - position;
        if (footerHolder != null && position == getItemCount() - 1) {
            return -1;
        }
        position += -offset;
        if (items.isEmpty())
            return 0;
        if (position >= 0 && position < items.size()) {
            Object item = items.get(position);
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
            if (getItemViewType(position) == -1) {
                if (footerHolder != null)
                    footerHolder.bindItem(position, null);
                return;
            }
            position += -headers.size();
            ((BaseViewHolder)holder).bindItem(position, items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= -2) {
            return headers.get(-2 - viewType);
        }
        if (viewType == -1) {
            return footerHolder;
        }
        return delegates.get(viewType).create(parent);
    }
}
