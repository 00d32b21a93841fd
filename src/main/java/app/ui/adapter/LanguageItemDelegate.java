/*
 * Adapter delegate for the item_language_more row. Every bind path casts to ClickItem and reaches
 * the typed bindItem. That method runs the base binding, sets variable 41 to a click listener
 * carrying this delegate and the item, and picks a bold or regular typeface from the selected
 * flag.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import app.databinding.ClickableRowBinding;
import app.entry.ItemClickListener;
import app.chat.anchor.ClickItem;
import app.ui.LanguageListener;

public final class LanguageItemDelegate extends BaseAdapter {
    public final LanguageListener listener;

    public LanguageItemDelegate(LanguageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void bindItem(ViewHolder holder, Object item) {
        bindItem(holder, (ClickItem) item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem((ViewHolder) holder, (ClickItem) item);
    }

    @Override
    public final ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createBindingHolder(inflater, parent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_language_more;
    }

    @Override
    public final int getVariableId() {
        // The row binding's item (LanguageMoreArrowBindingImpl, variable 29) takes the item.
        return 29;
    }

    @Override
    public final long getItemId(Object item) {
        ClickItem item2 = (ClickItem) item;
        // The item is not consulted, so every row of this type reports the same id.
        return 3357525;
    }

    @Override
    public final ViewHolder<ClickableRowBinding> createBindingHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createBindingHolder(inflater, parent);
    }

    public final void bindItem(ViewHolder<ClickableRowBinding> holder, ClickItem item) {
        super.bindItem(holder, item);
        ClickableRowBinding binding = holder.binding;
        // Variable 41 gets a new listener on each bind, carrying this delegate and the current
        // item.
        binding.setVariable(41, new ItemClickListener(2, this, item));
        // Both branches set a typeface, so a recycled row does not keep the previous item's bold
        // or regular style.
        if (item.selected) {
            binding.rowText.setTypeface(item.boldTypeface);
        } else {
            binding.rowText.setTypeface(item.regularTypeface);
        }
    }
}
