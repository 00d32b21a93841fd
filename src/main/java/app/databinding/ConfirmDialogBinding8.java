/*
 * Binds a dialog layout of four TextViews with no data variables. The four id-mapped views go to
 * TextQuadBinding, and the LinearLayout in slot 0 only has its tag cleared. invalidateAll sets
 * dirtyFlag to 1 and requests a rebind. executeBindings then clears the flag without changing any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import net.garrimex.R;

import binding.BindingTags;

public final class ConfirmDialogBinding8 extends TextQuadBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlag = -1;

    public ConfirmDialogBinding8(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 5, null, idMap));
    }

    private ConfirmDialogBinding8(View root, DataBindingComponent component, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slots 2, 4, 1, 3
        // (body, no, title, yes). Reordering the casts would hand views to the wrong fields.
        super(component, root, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        synchronized (this) {
            this.dirtyFlag = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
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
        // The ids come from two resource classes. Each slot must stay below the 5 given to
        // mapBindings.
        idMap.put(R.id.title, 1);
        idMap.put(com.lanreto.live.chat.R.id.body, 2);
        idMap.put(com.lanreto.live.chat.R.id.yes, 3);
        idMap.put(com.lanreto.live.chat.R.id.no, 4);
    }
}
