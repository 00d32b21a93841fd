package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.tags.BindingTags;

/**
 * Binding for a layout whose only bound view is its root LinearLayout; it has no variables, so
 * every variable id is accepted and ignored.
 */
public final class SingleLayoutBinding extends LinearContainerBinding {
    public long dirtyFlags = -1L;

    /**
     * The root is mapped as slot 0 of a one-slot array, with no includes and no id map.
     */
    public SingleLayoutBinding(View view, androidx.databinding.e_2 bindingComponent) {
        super(bindingComponent, view, (LinearLayout) ViewDataBinding.y0(bindingComponent, view, 1, null, 
        null)[0]);
        this.container.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        s0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            // Nothing is bound, so executing bindings only clears the dirty state.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void s0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        B0();
    }

    @Override
    public final boolean z0(int localFieldId, int fieldId, Object value) {
        return false;
    }

    @Override
    public final boolean D0(int fieldId, Object value) {
        return true;
    }
}
