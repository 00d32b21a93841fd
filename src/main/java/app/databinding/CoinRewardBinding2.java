/*
 * Binds a coin reward button and has no variables. mapBindings fills six slots: slot 0 is the
 * BasicButtonLayout root and slots 1–5 come from the viewIds table. Three of the text views go to
 * ThreeTextBinding2. As in the other variable-free bindings, invalidateAll sets dirtyFlags,
 * executeBindings clears it and hasPendingBindings reads it, all under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.animtebtn.BasicButtonLayout;

import binding.BindingTags;

public final class CoinRewardBinding2 extends ThreeTextBinding2 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        sparseArray.put(R.id.ll_container, 1);
        sparseArray.put(R.id.iv_coins, 2);
        sparseArray.put(R.id.tv_coins, 3);
        sparseArray.put(R.id.reward_coin, 4);
        sparseArray.put(R.id.price, 5);
    }

    public CoinRewardBinding2(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private CoinRewardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed in price, reward_coin, tv_coins order, which is slots 5, 4 and 3.
        super(bindingComponent, view, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        ImageView coinsIcon = (ImageView) bindings[2];
        LinearLayout containerLayout = (LinearLayout) bindings[1];
        this.dirtyFlags = -1;
        ((BasicButtonLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under BindingTags.dataBinding.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        // Accepts any id and drops the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the pending flag changes; no view is updated.
            this.dirtyFlags = 0;
        }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the -1 set in the constructor, so a new binding holds 1 until the first
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object values, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }
}
