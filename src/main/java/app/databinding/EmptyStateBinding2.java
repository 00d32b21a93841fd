/*
 * Binds an empty-state layout rooted in a FrameLayout and passes only its description TextView to
 * TextViewBinding. It has no bindable variables. mapBindings locates three views by id into a
 * 4-slot array, and dirtyFlags records whether a rebind is pending.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class EmptyStateBinding2 extends TextViewBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public EmptyStateBinding2(View view, DataBindingComponent dataBindingComponent) {
        // Four slots: the root at 0, then no_data, iv_empty and tv_empty_desc at 1 to 3.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    // Views found by mapBindings, the root at index 0
    private EmptyStateBinding2(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Only slot 3, tv_empty_desc, reaches the superclass; this superclass constructor takes
        // the view before the binding component.
        super(view, (TextView) bindings[3], dataBindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    /**
     * Any variable id is accepted and ignored.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // No bound expressions exist, so executing only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * With no observable fields, this never asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        viewIdMap.put(R.id.no_data, 1);
        viewIdMap.put(R.id.iv_empty, 2);
        viewIdMap.put(R.id.tv_empty_desc, 3);
    }
}
