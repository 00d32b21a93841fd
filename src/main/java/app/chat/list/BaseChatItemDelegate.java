/*
 * Maps BaseAdapter's hooks onto a smaller pair. getViewType answers with the subclass's
 * getItemType, and onBindItem forwards to onBind, so a subclass supplies only its layout, its type
 * and its binding. The class also implements the click and long-click listener interfaces, so a
 * subclass can hand itself to a row as its handler.
 */
package app.chat.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import callback.ItemListener;

/**
 * A list binder whose rows report taps to an item listener (as ConversationItemBinder does). A
 * subclass names its view type (getItemType) and binds each row in onBind.
 */
public abstract class BaseChatItemDelegate<T, B extends ViewDataBinding> extends BaseAdapter<T, B>
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Shared with subclasses and stored as given, so it may be null.
     */
    public final ItemListener listener;

    public BaseChatItemDelegate(ItemListener listener) {
        this.listener = listener;
    }

    /** The adapter's view type for these rows. */
    public abstract int getItemType();

    public abstract void onBind(ViewHolder<B> holder, T item);

    @Override
    public int getViewType() {
        return getItemType();
    }

    @Override
    public void onBindItem(ViewHolder<B> holder, T item) {
        onBind(holder, item);
    }
}
