/*
 * Binds a confirm dialog layout whose description, cancel and confirm text views are passed to the
 * base class, in that order, from slots 1 to 3. There are no variables, so the binding methods
 * only set and clear one pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class ConfirmDialogBinding4 extends TextRowBinding {
    public static final SparseIntArray confirmIds;
    public long pendingFlags;

    static {
        SparseIntArray sparse = new SparseIntArray();
        confirmIds = sparse;
        sparse.put(R.id.friend_des, 1);
        confirmIds.put(R.id.tv_cancel, 2);
        confirmIds.put(R.id.tv_confirm, 3);
    }

    public ConfirmDialogBinding4(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, confirmIds));
    }

    // Receives the views found by mapBindings, indexed as in confirmIds
    private ConfirmDialogBinding4(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Replaced by bit 1 when invalidateAll runs at the end of this constructor.
        this.pendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets callers retrieve it from the view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Any id is reported as handled, and no value is kept.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to update, so a rebind just resets the flag.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 and requesting a rebind produces one pass, and that pass clears the
            // bit.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable is registered, so this always reports no change.
        return false;
    }
}
