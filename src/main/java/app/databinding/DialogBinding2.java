/*
 * Binds a dialog layout that has a close icon, a description, a list and a top icon. The layout
 * has no binding variables, so the class only tracks one dirty bit. invalidateAll sets that bit
 * and requests a rebind, and executeBindings clears it. The work is finding the views once and
 * handing them to RecyclerDialogBinding2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class DialogBinding2 extends RecyclerDialogBinding2 {

    /**
     * Ids for slots 1 to 4; slot 0 is the root ConstraintLayout, which is not listed here.
     */
    public static final SparseIntArray IDS = new SparseIntArray();

    /**
     * Every bit is set until the constructor's invalidateAll sets the value to 1.
     */
    public long dirtyFlags = -1;

    static {
        IDS.put(R.id.iv_close, 1);
        IDS.put(R.id.tv_desc, 2);
        IDS.put(R.id.recycle_view, 3);
        IDS.put(R.id.dialog_top_icon, 4);
    }

    public DialogBinding2(@NonNull View _root, DataBindingComponent bindingComponent) {
        this(_root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, _root, 5, null, IDS));
    }

    private DialogBinding2(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots go to the superclass by type: 1 is the close image, 3 the list and 2 the
        // description.
        super(bindingComponent, _root, (ImageView) bindings[1], (RecyclerView) bindings[3],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under a keyed tag so it can be recovered from the root view.
        _root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; with no variables, invalidateAll is the only source of
            // pending work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Nothing is pushed to views; clearing the flag makes hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
