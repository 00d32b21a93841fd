/*
 * Binds a dialog layout and hands its title and action text views to the base class. With no
 * variables, the binding methods only set and clear one pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class RecyclerDialogBinding extends TwoTextBinding5 {
    public static final SparseIntArray dialogIds;
    public long pendingFlags;

    static {
        SparseIntArray sparse = new SparseIntArray();
        dialogIds = sparse;
        // These layout ids fill slots 1 to 4 of the five-entry array built by mapBindings; slot 0
        // is the root FrameLayout.
        sparse.put(R.id.dialog_title, 1);
        dialogIds.put(R.id.recycler_view, 2);
        dialogIds.put(R.id.tv_action, 3);
        dialogIds.put(R.id.iv_close, 4);
    }

    public RecyclerDialogBinding(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 5, null, dialogIds));
    }

    // Receives the views found by mapBindings, indexed as in dialogIds
    private RecyclerDialogBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(
                component,
                root,
                (TextView) bindings[1],
                (TextView) bindings[3])
        ;
        // Overwritten with 1 by the invalidateAll call that ends the constructor.
        this.pendingFlags = -1L;

        ((FrameLayout) bindings[0]).setTag(null);
        // Ties this binding to its root view so it can be looked up from that view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Any id counts as handled, and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flag ends the pass.
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 keeps hasPendingBindings true until the requested rebind runs.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no change is reported.
        return false;
    }
}
