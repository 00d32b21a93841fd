/*
 * Binding for a layout whose only mapped view is a CardView root. It has no variables and no
 * expressions, so a rebind just clears the dirty flag. The constructor maps the hierarchy, clears
 * the root's binding tag, attaches itself to the root and calls invalidateAll, which sets one
 * dirty bit and schedules executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class CardBindingImpl extends EmptyBinding2 {

    public long mDirtyFlags = -1L;

    public CardBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Maps one slot, index 0 for the root, with no included layouts and no id table.
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private CardBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, bindingComponent);
        ((CardView) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any id and ignores the value.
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
