/*
 * View-only binding for a FrameLayout root holding a TabLayout. The tab view is passed to the
 * superclass, no variables are bound, and each pass only clears the single dirty bit that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;

public final class TabBarBinding3 extends TabBarBinding2 {

    /**
     * Maps the tab id to slot 1. Slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(R.id.tab, 1);
    }

    public long dirtyFlags;

    public TabBarBinding3(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    private TabBarBinding3(View view, DataBindingComponent bindingComponent, Object[] views) {
        // Slot 1 must hold a TabLayout, or the cast throws ClassCastException.
        super(bindingComponent, view, (TabLayout) views[1]);
        // invalidateAll below replaces these all-set flags with 1.
        this.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flags is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit marks the binding pending until the next pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        // Any id is accepted as handled without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
