/*
 * Binds a permission row by hand. onBindItem sets the item as variable 44 and a click lambda as
 * variable 41, then runs the bindings at once so the row shows the new item before it is drawn.
 */
package app.permission;

import com.lanreto.live.chat.R;

import adapter.BaseAdapter;
import adapter.ViewHolder;
import app.databinding.PermissionItemBinding;

/**
 * Binds one permission row (item_permission_status): the row shows the permission's state, and a
 * click asks the listener to request it.
 */
public final class PermissionItemBinder extends BaseAdapter<ItemViewModel, PermissionItemBinding> {

    /** Told when the user taps a permission row. */
    public interface ItemClickListener {
        void requestPermission(ItemViewModel item);
    }

    /**
     * Captured by each row's click lambda and called without a check, so it must not be null when
     * a row is tapped.
     */
    public final ItemClickListener listener;

    public PermissionItemBinder(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_permission_status;
    }

    @Override
    public void onBindItem(ViewHolder<PermissionItemBinding> holder, final ItemViewModel item) {
        holder.binding.setVariable(44, item);
        holder.binding.setVariable(41, (android.view.View.OnClickListener) view -> listener.requestPermission(item));
        // Applies the bindings now instead of on the next frame, so a recycled row never briefly
        // shows its previous item.
        holder.binding.executePendingBindings();
    }
}
