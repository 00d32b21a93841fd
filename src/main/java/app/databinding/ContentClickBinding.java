/*
 * Binds one variable, a click listener under id 41, onto the root ConstraintLayout of its layout.
 * setVariable stores the listener and sets dirty bit 0, and invalidateAll sets bit 1.
 * executeBindings snapshots and clears the bits under the lock, then applies the current listener
 * if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import binding.BindingTags;

public final class ContentClickBinding extends ClickableBindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public ContentClickBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Two slots: 0 is the root, passed as rootLayout, and 1 is the view with id content, which
        // is not kept.
        super(bindingComponent, view, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 2, null
        , viewIds)[0]);
        this.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read after the lock is released; a null listener is passed to setOnClickListener as it
        // is.
        final View.OnClickListener handler = this.clickListener;

        // bit 0: listener changed, bit 1: full invalidation
        if ((dirty & 3) != 0) this.rootLayout.setOnClickListener(handler);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        if (41 != fieldId) {
            return false;
        }    
        // The cast happens before any flag changes, so a value that is not a View.OnClickListener
        // throws ClassCastException and leaves the binding untouched.
        this.clickListener = (View.OnClickListener) value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        requestRebind();
        return true;
    }

    static {
        final SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content, 1);

        viewIds = viewIdMap;
    }
}
