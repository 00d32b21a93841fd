/*
 * Binds an item layout with a name and an icon, using no variables. mapBindings fills three slots,
 * only the root LinearLayout in slot 0 is touched, and the base receives just the binding
 * component and root. As in the other variable-free bindings here, invalidateAll sets 0x1 and
 * requests a rebind, executeBindings clears the flags, and hasPendingBindings reads them under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class ItemBinding extends PlaceholderBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * All bits are set at construction, so the binding counts as pending until invalidateAll
     * narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.item_name, 1);
        sViewIds.put(R.id.item_icon, 2);
    }

    public ItemBinding(View root, DataBindingComponent nearest) {
        this(nearest, root, mapBindings(nearest, root, 3, null, sViewIds));
    }
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is reported as set, though nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
