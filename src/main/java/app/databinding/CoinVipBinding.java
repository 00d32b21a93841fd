/*
 * Binds a coin purchase screen whose eight views, from the title bar to the support panel, are all
 * found by ID and handed to the base class. No variable is bound, so setVariable accepts any ID
 * without storing it. invalidateAll sets bit 1 and requests a rebind, and executeBindings only
 * clears mDirtyFlags. So hasPendingBindings is true from construction or invalidation until the
 * next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.support.ShowSupportView;

import binding.BindingTags;

public final class CoinVipBinding extends SupportBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public CoinVipBinding(View view, DataBindingComponent bindingComponent) {
        // Nine slots: the root FrameLayout at 0 and the eight IDs at 1 to 8.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private CoinVipBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order: back (2), coin number
        // (4), coin price (6), coin VIP image (3), container (7), support view (8), reward coin
        // (5), title bar (1).
        super(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (ImageView) bindings[3], (FrameLayout) bindings[7], (ShowSupportView) bindings[8], (TextView) bindings[5], (ConstraintLayout) bindings[1]);
        // All bits stay set until invalidateAll narrows them to bit 1.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under BindingTags.dataBinding.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.coin_vip, 3);
        sViewsWithIds.put(R.id.coin_number, 4);
        sViewsWithIds.put(R.id.reward_coin, 5);
        sViewsWithIds.put(R.id.coin_price, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.layout_support, 8);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags; no view is written because no expression is bound.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
