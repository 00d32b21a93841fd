/*
 * View-only binding for a coin reward button. It resolves six slots through viewIdMap and passes
 * the price, reward-coin and coins text views to the superclass. It binds no variables or
 * expressions, so each pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.animtebtn.BasicButtonLayout;

public final class CoinRewardBinding extends TripleTextOtherBinding {

    /**
     * Maps layout ids to slots 1 to 5. Slot 0 is the root, which is cast as BasicButtonLayout in
     * the constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(R.id.ll_container, 1);
        sparseintarray.put(R.id.iv_coins, 2);
        sparseintarray.put(R.id.tv_coins, 3);
        sparseintarray.put(R.id.reward_coin, 4);
        sparseintarray.put(R.id.price, 5);
    }

    public long dirtyFlags;

    public CoinRewardBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private CoinRewardBinding(View view, DataBindingComponent bindingComponent, Object[] views) {
        // The arguments go in as price (slot 5), reward coin (slot 4) and coins text (slot 3), the
        // reverse of their slot order. A swap between these TextViews would compile.
        super(bindingComponent, view, (TextView) views[5], (TextView) views[4], (TextView) views[3]);
        // invalidateAll below replaces these all-set flags with 1.
        this.dirtyFlags = -1L;
        // Views without a field are only type-checked
        ImageView coinIcon = (ImageView) views[2];
        LinearLayout container = (LinearLayout) views[1];
        ((BasicButtonLayout) views[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass, and
            // hasPendingBindings reports false afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit is ever used here.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        // Every id is accepted without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // No observables are tracked, so a field change never triggers a rebind.
        return false;
    }
}
