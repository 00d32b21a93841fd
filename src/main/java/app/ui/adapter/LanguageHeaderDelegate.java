/*
 * Adapter delegate for language header rows, inflated from item_language_header. The generic
 * bindItem and onBindViewHolder cast the item and pass it to the typed bindItem. That method runs
 * the base binding, sets variable 41 to a click listener holding this delegate and the item, and
 * shows the action text bold when the item is selected. Row ids come from the subtitle's hash.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import app.databinding.ActionBinding;
import app.chat.anchor.LanguageHeaderItem;
import app.store.ActionClickListener;
import app.ui.LanguageListener;

public final class LanguageHeaderDelegate extends BaseAdapter {
    public final LanguageListener listener;

    public LanguageHeaderDelegate(LanguageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void bindItem(ViewHolder holder, Object item) {
        // The cast throws ClassCastException if an item that is not a header reaches this
        // delegate.
        bindItem(holder, (LanguageHeaderItem) item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem((ViewHolder) holder, (LanguageHeaderItem) item);
    }

    @Override
    public final ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createBindingHolder(inflater, parent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_language_header;
    }

    @Override
    public final int getVariableId() {
        // The row binding's view model (UserInfoBinding2, variable 29) takes the item.
        return 29;
    }

    @Override
    public final long getItemId(Object item) {
        LanguageHeaderItem item2 = (LanguageHeaderItem) item;
        // Two items with equal subtitles share an id, and a null subtitle throws
        // NullPointerException.
        return item2.subtitle.hashCode();
    }

    @Override
    public final ViewHolder<ActionBinding> createBindingHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createBindingHolder(inflater, parent);
    }

    public final void bindItem(ViewHolder<ActionBinding> holder, LanguageHeaderItem item) {
        super.bindItem(holder, item);
        ActionBinding binding = holder.binding;
        binding.setVariable(41, new ActionClickListener(4, this, item));
        // The typeface is set in both branches, so a recycled row never keeps the style of the
        // item it showed before.
        if (item.selected) {
            binding.actionText.setTypeface(item.boldTypeface);
        } else {
            binding.actionText.setTypeface(item.regularTypeface);
        }
    }
}
