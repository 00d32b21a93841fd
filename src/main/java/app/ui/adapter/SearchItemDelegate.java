/*
 * Adapter delegate for item_search rows that reports view type 0 and one constant id for every
 * item. Both bind entry points repeat the same two steps. Each casts to SearchItem and runs the
 * base binding. Each then sets variable 41 on the binding to a click listener holding this
 * delegate and the item.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import app.databinding.ClickableBindingBase;
import app.entry.ActionClickListener;
import app.chat.anchor.SearchItem;
import app.ui.LanguageListener;

public final class SearchItemDelegate extends BaseAdapter {
    public final LanguageListener listener;

    public SearchItemDelegate(LanguageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void bindItem(ViewHolder holder, Object item) {
        SearchItem item2 = (SearchItem) item;
        super.bindItem(holder, item2);
        ((ClickableBindingBase) holder.binding).setVariable(41, new ActionClickListener(7, this, item2));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder holder2 = (ViewHolder) holder;
        SearchItem item2 = (SearchItem) item;
        // Same steps as bindItem, written out again rather than calling it, so a change to one
        // path has to be copied to the other.
        super.bindItem(holder2, item2);
        ((ClickableBindingBase) holder2.binding).setVariable(41, new ActionClickListener(7, this, item2));
    }

    @Override
    public final ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createBindingHolder(inflater, parent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_search;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final long getItemId(Object item) {
        SearchItem item2 = (SearchItem) item;
        // The item is cast but not otherwise used, so every search row has this id.
        return -906336856;
    }

    @Override
    public final ViewHolder<ClickableBindingBase> createBindingHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createBindingHolder(inflater, parent);
    }
}
