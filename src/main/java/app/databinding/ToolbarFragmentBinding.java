/*
 * View-only binding for a LinearLayout root holding a toolbar and a fragment container. The
 * toolbar is passed to the superclass and the container is only cast. No variables are bound, so
 * executeBindings just clears the single dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.Toolbar;

public final class ToolbarFragmentBinding extends ToolbarBinding {

    /**
     * Maps the toolbar to slot 1 and the fragment container to slot 2. Slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(R.id.toolbar, 1);
        sparseintarray.put(R.id.fragment_container, 2);
    }

    public long dirtyFlags;

    public ToolbarFragmentBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private ToolbarFragmentBinding(View view, DataBindingComponent bindingComponent, Object[] views) {
        // Only the toolbar reaches the superclass.
        super(bindingComponent, view, (Toolbar) views[1]);
        // These all-set flags are narrowed to 1 by invalidateAll below.
        this.dirtyFlags = -1L;
        // The fragment container has no field; it is only type-checked
        FrameLayout fragmentContainer = (FrameLayout) views[2];
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass has nothing to bind, so it only clears the flags, after which
            // hasPendingBindings reports false.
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
            // One dirty bit requests a pass that does nothing but clear it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        // Every variable id is reported as handled, and the value is ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // No fields are observed, so no change marks this binding dirty.
        return false;
    }
}
