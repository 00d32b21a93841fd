package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingres.BindingIds;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;

/**
 * Binding for a frame holding one tab layout, with no bound variables.
 */
public final class TabBarBinding3 extends TabBarBinding2 {

    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(R.id.tab, 1);
    }

    public long dirtyFlags;

    public TabBarBinding3(View view, DataBindingComponent bindingComponent) {
        // Size 2 covers the root and the tab layout.
        this(view, bindingComponent, ViewDataBinding.y0(bindingComponent, view, 2, null, viewIdMap));
    }

    private TabBarBinding3(View view, DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, view, (TabLayout) views[1]);
        // All bits set, so the first pass counts as fully dirty.
        this.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        // Lets the binding be found again from the root view.
        view.setTag(BindingIds.dataBinding, this);
        s0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void s0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }

    @Override
    public final boolean D0(int field, Object value) {
        // Accepts every variable id without storing a value.
        return true;
    }

    @Override
    public final boolean z0(int localFieldId, int field, Object obj) {
        return false;
    }
}
