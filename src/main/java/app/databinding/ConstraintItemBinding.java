/*
 * Binds a layout whose root is a ConstraintLayout and which exposes no other views, variables or
 * expressions. It calls the superclass first and maps afterwards, because the superclass takes no
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class ConstraintItemBinding extends SimpleBaseBinding {

    public long dirtyFlags = -1;

    public ConstraintItemBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        // One slot and no id table, so only the root is mapped, into slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        final ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        // Lets code holding the root view get this binding back.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves one dirty bit so the scheduled pass runs once.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Reports every variable id as accepted and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
