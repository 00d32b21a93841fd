package app.chat.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import callback.ItemListener;

/**
 * A row type of the chat and friends lists: binds one kind of item (onBind) and passes the
 * row's actions on to the list's ItemListener.
 */
public abstract class BaseChatItemDelegate<T, B extends ViewDataBinding> extends BaseAdapter<T, B> implements View.OnClickListener, View.OnLongClickListener {
    public final ItemListener listener;

    public BaseChatItemDelegate(ItemListener listener) {
        this.listener = listener;
    }

    /** The row's view type in the list. */
    public int getItemType() {
        return 0;
    }

    @Override
    public int getViewType() {
        return getItemType();
    }

    public abstract void onBind(ViewHolder<B> holder, T item);

    @Override
    public void onBindItem(ViewHolder<B> holder, T item) {
        onBind(holder, item);
        holder.binding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
