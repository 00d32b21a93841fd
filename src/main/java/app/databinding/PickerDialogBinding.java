/*
 * Binds a picker dialog layout with title, time, OK and cancel views, none of which receives data
 * here. mapBindings fills five slots: the root FrameLayout at 0 and four views from their ids. The
 * root is passed to the parent as frameBottom. invalidateAll then schedules executeBindings, which
 * only zeroes mDirtyFlags.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class PickerDialogBinding extends FrameTextBinding {

    public static final SparseIntArray sViewIdIndex;

    static {
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(R.id.tv_title, 1);
        sViewIdIndex.put(R.id.tv_time, 2);
        sViewIdIndex.put(R.id.tv_ok, 3);
        sViewIdIndex.put(R.id.tv_cancel, 4);
    }

    public long mDirtyFlags;

    public PickerDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIdIndex));
    }

    private PickerDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (FrameLayout) bindings[4], (FrameLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // frameBottom is slot 0, the root, located through its binding tag, so that tag is
        // cleared.
        this.frameBottom.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted; nothing is stored.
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
            // Any nonzero value marks the binding as pending; executeBindings reads no bits.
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
