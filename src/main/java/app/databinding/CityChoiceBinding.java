/*
 * Binds a layout of three radio-button rows and a city text area; the views are looked up but
 * never filled. mapBindings gathers ten slots and the constructor passes nine of them to the
 * parent. It then clears the root's tag, stores this binding on the root and schedules a first
 * pass through invalidateAll. executeBindings only clears mDirtyFlags, so that pass simply ends
 * the pending state that hasPendingBindings reports.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class CityChoiceBinding extends TabBarBinding {

    /**
     * Slots 1 to 9 come from these ids. Slot 0, the root LinearLayout, is found through its
     * binding tag.
     */
    public static final SparseIntArray sViewIdIndex;

    static {
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(R.id.ll_1, 1);
        sViewIdIndex.put(R.id.rb_1, 2);
        sViewIdIndex.put(R.id.ll_2, 3);
        sViewIdIndex.put(R.id.rb_2, 4);
        sViewIdIndex.put(R.id.fl_cities, 5);
        sViewIdIndex.put(R.id.tv_cities, 6);
        sViewIdIndex.put(R.id.tv_add, 7);
        sViewIdIndex.put(R.id.ll_3, 8);
        sViewIdIndex.put(R.id.rb_3, 9);
    }

    public long mDirtyFlags;

    public CityChoiceBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIdIndex));
    }

    private CityChoiceBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[8], (RadioButton) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[9], (TextView) bindings[7], (TextView) bindings[6]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending, because executeBindings does not
            // inspect bits.
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }


}
