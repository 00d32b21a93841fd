/*
 * Binds the contact dialog layout. It maps seven view slots, passes six of them to StatsBinding,
 * and stores itself on the root. With no variables, invalidateAll sets bit 1, executeBindings just
 * clears it, and hasPendingBindings reports true only in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class ContactDialogBindingImpl extends StatsBinding {
    /**
     * Slots 1 to 6 come from the ids. The base receives all six, reordered: button frame 5, shadow
     * 1, contact 6, text 3, time 4, title 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.fl_btn, 5);
        sViewsWithIds.put(R.id.tv_contact, 6);
    }

    public long dirtyFlags = -1;

    public ContactDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots: the root FrameLayout in slot 0 plus six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ContactDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[5], (View) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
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
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only resets the bits; there is nothing to bind.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object working, int fieldId) {
        return false;
    }
}
