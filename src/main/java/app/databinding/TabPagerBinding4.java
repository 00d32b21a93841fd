/*
 * Binding for a tabbed pager layout with no variables, made of a touch view, a container, an
 * RtlViewPager, a divider and a TabLayout. Six slots are mapped, with slot 0 the root, and five
 * are passed to TabPagerBinding3 in its own order. executeBindings only zeroes the dirty flag, so
 * this binding sets no view state; invalidateAll marks bit 1, and hasPendingBindings reports it
 * until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;
import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

public final class TabPagerBinding4 extends TabPagerBinding3 {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.v_touch, 1);
        sViewIds.put(R.id.cl_container, 2);
        sViewIds.put(R.id.view_pager, 3);
        sViewIds.put(R.id.v_divider, 4);
        sViewIds.put(R.id.tab_layout, 5);
    }

    public TabPagerBinding4(View view, DataBindingComponent bindingComponent) {
        // 6 slots, indexes 0 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewIds));
    }

    private TabPagerBinding4(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the parameter order, not slot order: 2, 5, 4, 1, 3.
        super(bindingComponent, view,
                (LinearLayout) objArr[2], (TabLayout) objArr[5], (View) objArr[4], (View) objArr[1],
                (RtlViewPager) objArr[3]);
        this.mDirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and keeps nothing.
        return true;
    }
}
