/*
 * Binds a layout of a RecyclerView and a shadow view, with no data variables. The constructor maps
 * three slots and passes the root container, list and shadow to RecyclerContainerBinding. It then
 * clears the container's tag, stores itself on the root and calls invalidateAll. Afterwards the
 * flag only records that a rebind is due, and executeBindings resets it without changing views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class RecycleShadowBinding extends RecyclerContainerBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll, so a bind is pending from
     * the start.
     */
    public long dirtyFlag = -1;

    public RecycleShadowBinding(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 3, null, idMap));
    }

    private RecycleShadowBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Slot 0 is the root and goes to the parent as containerLayout; the list in slot 2 is passed
        // before the shadow in slot 1.
        super(component, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (View) bindings[1]);
        // The parent field is the slot 0 object, so this clears that view's tag.
        this.containerLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int localField, Object obj) {
        // Accepts any id with true and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag only. No view is updated here.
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
            this.dirtyFlag = 1;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    static {
        // The shadow takes slot 1 and the list slot 2, and the constructor's casts depend on this.
        idMap.put(R.id.shadow, 1);
        idMap.put(R.id.recycle_view, 2);
    }
}
