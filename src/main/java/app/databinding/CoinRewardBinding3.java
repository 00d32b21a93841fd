/*
 * Binding for a card layout that has no variables and no expressions. The constructor maps seven
 * slots, with slot 0 the root card and slots 1 to 6 the ids below, and hands six of them to
 * ItemStatusBinding, whose constructor takes the view first and the binding component last.
 * executeBindings only clears the dirty flag, so after the first pass hasPendingBindings returns
 * false until invalidateAll sets bit 1 again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import net.garrimex.R;

public final class CoinRewardBinding3 extends ItemStatusBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sViewIds.put(com.lanreto.live.chat.R.id.desc, 2);
        sViewIds.put(com.lanreto.live.chat.R.id.divider, 3);
        sViewIds.put(com.lanreto.live.chat.R.id.iv_close, 4);
        sViewIds.put(com.lanreto.live.chat.R.id.divider1, 5);
        sViewIds.put(com.lanreto.live.chat.R.id.get_coins, 6);
    }

    public CoinRewardBinding3(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewIds));
    }

    private CoinRewardBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot order here follows ItemStatusBinding's parameters, not the slot numbers: 3, 5, 2,
        // 6, 4, 1.
        super(view, (View) objArr[3], (View) objArr[5], (TextView) objArr[2], (TextView) objArr[6],
                (TextView) objArr[4], (TextView) objArr[1], bindingComponent);
        this.mDirtyFlags = -1;
        ((CardView) objArr[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and stores nothing, so no variable ever changes what is shown.
        return true;
    }
}
