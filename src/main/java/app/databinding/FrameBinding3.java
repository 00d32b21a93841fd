/*
 * Binds a layout whose only mapped view is a FrameLayout container. It has no variables, so its
 * binding methods only manage one pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class FrameBinding3 extends SingleViewBinding {
    public static final SparseIntArray frameIds;
    public long pendingFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        frameIds = array;
        // R.id.parent goes to slot 1 of the two-entry array from mapBindings; slot 0 is the root
        // ConstraintLayout.
        array.put(R.id.parent, 1);
    }

    public FrameBinding3(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, frameIds));
    }

    // Receives the views found by mapBindings, indexed as in frameIds
    private FrameBinding3(View view, DataBindingComponent component, Object[] bindings) {
        super(
                component,
                view,
                (FrameLayout) bindings[1])
        ;
        // Immediately replaced by bit 1 in invalidateAll.
        this.pendingFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches the binding to its root view for later lookup.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so binding reduces to clearing the flag.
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
            // Bit 1 makes hasPendingBindings report true until executeBindings runs.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
