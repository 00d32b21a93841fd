/*
 * Binding for a ConstraintLayout root wrapping one ShimmerFrameLayout, which is handed to the
 * ShimmerBinding base. It binds no variables; hasPendingBindings is true only between
 * invalidateAll, which the constructor calls, and the executeBindings that resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.ShimmerFrameLayout;
import binding.BindingTags;

public final class ShimmerBindingImpl extends ShimmerBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // sfl goes to slot 1 of the two-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.sfl, 1);
    }

    public ShimmerBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ShimmerBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ShimmerFrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaching the binding to the root under BindingTags.dataBinding lets it be retrieved
        // from the view later.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int changedFieldBitPosition, Object changedSource, int fieldLocalId) {
        // No observable fields are registered.
        return false;
    }

}
