/*
 * Binding for a purchase layout with no variables. Seven slots are mapped from the root and six
 * ids. Only two text views, the purchase button at slot 5 and the notice at slot 6, are passed to
 * TwoTextBinding4; the toolbar, top area, list and purchase area are located but not kept.
 * executeBindings only clears the dirty flag that invalidateAll sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;
import com.lanreto.live.chat.R;

public final class PurchaseBinding extends TwoTextBinding4 {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewIds.put(R.id.top_parent, 2);
        sViewIds.put(R.id.recycle_view, 3);
        sViewIds.put(R.id.purchase_parent, 4);
        sViewIds.put(R.id.btn_purchase, 5);
        sViewIds.put(R.id.purchase_notice, 6);
    }

    public PurchaseBinding(View view, DataBindingComponent bindingComponent) {
        // 7 slots, indexes 0 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewIds));
    }

    private PurchaseBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view,
                (TextView) objArr[5], (TextView) objArr[6]);
        // invalidateAll replaces this at once with 1.
        this.mDirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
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
        // Returns true for every id without storing the value.
        return true;
    }
}
