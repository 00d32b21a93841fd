package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

import app.tags.BindingTags;

/**
 * Binding for tabs above a right-to-left aware view pager.
 */
public final class ViewPagerBinding extends TabPagerBinding2 {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    public ViewPagerBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: the LinearLayout root at 0, the pager at 1 and the tabs at 2.
        this(bindingComponent, root, y0(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tabs go before the pager, reversing their slot order; the superclass expects this
        // order.
        super(bindingComponent, root, (TabLayout) bindings[2], (RtlViewPager) bindings[1]);
        final LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        s0();
    }

    @Override
    public final void s0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        B0();
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean D0(int index, Object variable) {
        return true;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean z0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Slot numbers must match the casts in the constructor.
     */
    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        result.put(R.id.view_pager, 1);
        result.put(R.id.tab_layout, 2);
        return result;
    }

    static {viewIds = buildViewIds();}
}
