/*
 * Binds a LinearLayout holding a TabLayout and an RtlViewPager, with no variables or expressions.
 * The constructor maps three slots through viewIds and passes the TabLayout (slot 2) before the
 * pager (slot 1) to the superclass. It then tags the root and requests a pass that only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

import binding.BindingTags;

public final class ViewPagerBinding extends TabPagerBinding2 {

    public static final SparseIntArray viewIds;
    /**
     * Every bit stays set until the constructor's invalidateAll sets 1.
     */
    public long dirtyFlags = -1;

    public ViewPagerBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root at 0 and the pager and tabs at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[2], (RtlViewPager) bindings[1]);
        final LinearLayout view0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        view0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Every variable id is accepted and its value ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        // Slot 1 is cast to RtlViewPager and slot 2 to TabLayout in the private constructor.
        result.put(R.id.view_pager, 1);
        result.put(R.id.tab_layout, 2);
        return result;
    }

    static {viewIds = buildViewIds();}
}
