/*
 * View-only binding for a discount dialog. It resolves fifteen slots and passes eleven of them
 * (close button, countdown texts, price, coins and buy views) to the superclass. Three further
 * views are only cast, and no values are ever bound, so executeBindings just clears the single
 * dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class DiscountDialogBinding extends ChatInfoBinding {

    /**
     * Maps ids to slots 1 to 14. Slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(R.id.iv_close, 1);
        sparseintarray.put(R.id.content_parent, 2);
        sparseintarray.put(R.id.fl_content, 3);
        sparseintarray.put(R.id.bg_image, 4);
        sparseintarray.put(R.id.ic_discount, 5);
        sparseintarray.put(R.id.count_down_title, 6);
        sparseintarray.put(R.id.end_time_parent, 7);
        sparseintarray.put(R.id.end_in, 8);
        sparseintarray.put(R.id.tv_minute, 9);
        sparseintarray.put(R.id.tv_second, 10);
        sparseintarray.put(R.id.layout_buy, 11);
        sparseintarray.put(R.id.tv_price, 12);
        sparseintarray.put(R.id.tv_coins, 13);
        sparseintarray.put(R.id.tv_add, 14);
    }

    public long dirtyFlags;

    public DiscountDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdMap));
    }

    private DiscountDialogBinding(View view, DataBindingComponent bindingComponent, Object[] views) {
        // The argument order follows neither slot order nor id order. Many arguments are
        // TextViews, so a swap would compile and put a view in the wrong superclass field.
        super(bindingComponent, view, (ConstraintLayout) views[2], (TextView) views[6], (TextView) views[8],
                (TextView) views[5], (ImageView) views[1], (ConstraintLayout) views[11], (TextView) views[14],
                (TextView) views[13], (TextView) views[9], (TextView) views[12], (TextView) views[10]);
        // These all-set flags are overwritten with 1 by invalidateAll below.
        this.dirtyFlags = -1L;
        // Views without a field are only type-checked
        ImageView bgImage = (ImageView) views[4];
        ConstraintLayout endTimeParent = (ConstraintLayout) views[7];
        // A layout whose fl_content is not a ConstraintLayout would throw ClassCastException here.
        ConstraintLayout contentFrame = (ConstraintLayout) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass has nothing to bind, so clearing the flags is all it does.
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
            // The single dirty bit requests one pass, which does nothing but clear it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        // Any id is reported as handled, and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // Nothing observable is registered, so no field change marks the binding dirty.
        return false;
    }
}
