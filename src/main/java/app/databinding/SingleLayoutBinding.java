/*
 * Binds a layout that consists only of a LinearLayout root, which becomes the superclass's
 * buttonsContainer. It has no variables or observed fields: invalidateAll sets one dirty bit,
 * executeBindings clears it, and hasPendingBindings reports whether that bit is still set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class SingleLayoutBinding extends LinearContainerBinding {
    public long dirtyFlags = -1L;

    public SingleLayoutBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // One slot and no id map or includes, so only the root view is collected.
        super(bindingComponent, view, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, 
        null)[0]);
        this.buttonsContainer.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        return true;
    }
}
