/*
 * Wires one click listener to the cancel and confirm buttons of a dialog layout that also has a
 * description text and a list. setVariable with id 41 stores the listener, sets dirty bit 1,
 * notifies property observers and requests a rebind. executeBindings reads and clears the bits
 * under the lock. When bit 1 or the invalidate bit 2 is set, it assigns the listener to both
 * buttons. Because one listener serves both buttons, it has to tell them apart by the View it
 * receives.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;

public final class DialogListBinding extends ButtonListBinding {

    /**
     * Slots 3 to 5 come from these ids. Slots 0 to 2, the root and the two buttons, are found
     * through their binding tags.
     */
    public static final SparseIntArray sViewIdIndex;

    static {
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(R.id.card, 3);
        sViewIdIndex.put(R.id.tv_desc, 4);
        sViewIdIndex.put(R.id.rv_list, 5);
    }

    public long mDirtyFlags;

    public DialogListBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIdIndex));
    }

    private DialogListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (Button) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags that located the two buttons.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 41 is the id of the click listener variable
        if (41 == variableId) {
            // The listener is stored directly here; this class defines no separate setter.
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(41);
            super.requestRebind();
        } else {
            // false tells the caller this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the bits together under the lock keeps a concurrent setVariable
            // from being lost.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // For example, setVariable(41, l) sets bit 1, and 1 & 3 is nonzero, so both buttons get l.
        // The first pass after construction sees 2 & 3 and assigns the listener, still null if
        // none was set.
        if ((dirtyFlags & 3) != 0) {
            this.cancelButton.setOnClickListener(clickListener);
            this.confirmButton.setOnClickListener(clickListener);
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
            // Bit 2 stands for a full refresh and is matched by mask 3 in executeBindings.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
