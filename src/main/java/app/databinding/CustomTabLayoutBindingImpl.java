/*
 * Binding for a ConstraintLayout root holding a CustomTabLayout and a ViewPager2, which are handed
 * to the TabPagerBinding base so callers can reach both. No variables are bound: executeBindings
 * only clears mDirtyFlags, so hasPendingBindings reports true only between invalidateAll and that
 * clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.CustomTabLayout;
import binding.BindingTags;

public final class CustomTabLayoutBindingImpl extends TabPagerBinding {

    public long mDirtyFlags = -1L;

    /**
     * Maps the tab id to slot 1 and the vp id to slot 2, so mapBindings puts those views at those
     * indices of the array. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }

    public CustomTabLayoutBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private CustomTabLayoutBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (CustomTabLayout) bindings[1], (ViewPager2) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Claims every variable id without storing its value.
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
        // Returns false because no observable field is registered, so no field change here ever
        // triggers a rebind.
        return false;
    }

}
