/*
 * Serves ChatThreadState as a binder for one item type: it inflates a data-binding row, wraps it
 * in a ViewHolder, and binds an item through a chain of overridable default methods.
 * ChatThreadState sets the adapter field on registration. It calls the create, bind, id, recycle
 * and detach methods of the binder that its view type selects.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one type of list item to rows inflated from a data-binding layout. A subclass names its
 * layout (getLayoutId, getLayoutRes or getLayoutResId) and either a binding variable that takes
 * the item (getVariableId) or its own binding step (bindItem, bind, convert or onBindItem; each
 * default passes on to the next, ending with setting the variable).
 */
public abstract class BaseAdapter<T, B extends ViewDataBinding> {

    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        // Reached only when no link of the layout chain is overridden, so a binder with no layout
        // fails on its first row.
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    /** The adapter's view type for these rows. */
    public int getViewType() {
        return 0;
    }

    /** The binding variable that receives the item; 0 for none. */
    public int getVariableId() {
        return 0;
    }

    public ViewHolder<B> createBindingHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        B binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        return new ViewHolder<>(binding);
    }

    public ViewHolder<B> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createBindingHolder(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T item) {
        // The cast holds because ChatThreadState passes each holder to the binder that created it,
        // chosen by its view type.
        bindItem((ViewHolder<B>) holder, item);
    }

    public void bindItem(ViewHolder<B> holder, T item) {
        bind(holder, item);
    }

    public void bind(ViewHolder<B> holder, T item) {
        convert(holder, item);
    }

    public void convert(ViewHolder<B> holder, T item) {
        onBindItem(holder, item);
    }

    public void onBindItem(ViewHolder<B> holder, T item) {
        int variableId = getVariableId();
        if (variableId != 0) {
            holder.binding.setVariable(variableId, item);
        }
        // Runs the pending bindings now, so the row shows this item when it is bound rather than
        // after the next frame. An override earlier in the chain skips this step and the variable
        // unless it calls on.
        holder.binding.executePendingBindings();
    }

    public long getItemId(T item) {
        return RecyclerView.NO_ID;
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    /** The adapter this binder is registered with; set by ChatThreadState. */
    public RecyclerView.Adapter adapter;

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
}
