/*
 * Binding for a layout with five id-mapped views on a ConstraintLayout root, four of them text
 * views handed to the superclass. It holds no variables: setVariable accepts any id without
 * storing it, onFieldChange never reports a change, and executeBindings only clears the dirty
 * bits. As a result, invalidateAll and hasPendingBindings just track whether a rebind has run
 * since the last invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class CoinItemBinding extends FourTextBinding3 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public CoinItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: 0 is the root, and 1 to 5 follow the id map below.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    // The view tree is mapped once and the result shared by the super call and the body.
    private CoinItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order differs from slot order: coin_price (4), coin_reward (2), coins_num (1),
        // item_discount (3); item_coin in slot 5 is mapped but not passed on.
        super(bindingComponent, view,
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        return true;
    }

    static {
        final SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.coins_num, 1);
        viewIdMap.put(R.id.coin_reward, 2);
        viewIdMap.put(R.id.item_discount, 3);
        viewIdMap.put(R.id.coin_price, 4);
        viewIdMap.put(R.id.item_coin, 5);

        viewIds = viewIdMap;
    }
}
