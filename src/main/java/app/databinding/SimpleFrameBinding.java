package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import binding.BindingTags;

public final class SimpleFrameBinding extends SimpleBaseBinding  {

    /**
     * It starts at -1 so every bit counts as dirty until s0 replaces it with the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public SimpleFrameBinding(View root, e_2 bindingComponent) {
        // The 1 asks y0 for one view slot, and the null mapping means only the root frame at index
        // 0 is returned.
        this(root, bindingComponent, ViewDataBinding.y0(bindingComponent, root, 1, null, null));
    }

    // receives the views mapped from the layout before the base binding is built
    private SimpleFrameBinding(View root, e_2 bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // This marks the binding dirty and schedules a first rebind.
        s0();
    }

    @Override
    public final void s0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // B0 runs after the lock is released, so rebinding is requested without holding the
        // monitor.
        B0();
    }

    @Override
    public final boolean r0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean D0(int variableId, Object variable)  {
        // Every variable id is reported as accepted, even though none is stored.
        return true;
    }

    @Override
    public final boolean z0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
