/*
 * Binding for an empty-state layout: a ConstraintLayout root with no_data, iv_empty and tv_empty
 * mapped, of which only the tv_empty TextView is passed to the TextOnlyBinding base. It binds no
 * data; invalidateAll marks one dirty bit and requests a rebind, and executeBindings only clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import binding.BindingTags;

public final class EmptyViewBindingImpl extends TextOnlyBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_data, 1);
        sViewsWithIds.put(R.id.iv_empty, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }

    public EmptyViewBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private EmptyViewBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // This base constructor takes the root view first and the binding component last, unlike
        // most bindings here.
        super(view, (TextView) bindings[3], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored on the root so that code reading the BindingTags.dataBinding key gets this
        // instance back.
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
        return false;
    }

}
