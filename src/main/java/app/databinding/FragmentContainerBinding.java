/*
 * Binds a layout that holds two FrameLayouts, with no data variables. The constructor maps three
 * slots, passes slots 2 and 1 to FrameBinding4, clears the tag on slot 0, stores itself on the
 * root and calls invalidateAll. After that, each bind only resets dirtyFlag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class FragmentContainerBinding extends FrameBinding4 {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlag = -1;

    public FragmentContainerBinding(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 3, null, idMap));
    }

    private FragmentContainerBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Slot 2 (fragment_connect) is passed before slot 1 (fragment_container) to match the
        // parent's parameter order.
        super(component, root, (FrameLayout) bindings[2], (FrameLayout) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stored under the BindingTags.dataBinding key so the binding can be looked up from the
        // root view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int localField, Object obj) {
        // Returns true for any id without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlag = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlag != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 so hasPendingBindings reports true until the requested rebind runs
            // executeBindings.
            this.dirtyFlag = 1;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    static {
        // Only these two ids are mapped. Slot 0 comes from mapBindings without an id entry.
        idMap.put(R.id.fragment_container, 1);
        idMap.put(R.id.fragment_connect, 2);
    }
}
