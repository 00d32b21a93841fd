package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.tags.BindingTags;

/**
 * Binding for a layout whose only mapped view is the root ConstraintLayout; it binds no variables.
 */
public final class ConstraintItemBinding extends SimpleBaseBinding {

    public long dirtyFlags = -1;

    public ConstraintItemBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        // One slot, the root at index 0, with no included layouts and no id table.
        Object[] bindings = y0(bindingComponent, root, 1, null, null);
        final ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Marks everything dirty and schedules the first bind.
        s0();
    }

    @Override
    public final void s0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        B0();
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean D0(int index, Object variable) {
        return true;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean z0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
