/*
 * Binds a wallet screen with tabs, a view pager, a coin count and a recharge button. The
 * constructor maps eight slots by id, passes six views to the parent, clears the root's tag and
 * requests one rebind. There are no variables or observed fields, so binding work only sets and
 * clears dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class WalletTabsBinding extends TabsPagerBinding {
    /**
     * Slots 1 to 7 are the inner container, tab layout, pager, bottom layout, coin text, recharge
     * button and fragment container. Slot 0 is the root, so there are 8 slots in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.cl_container, 1);
        viewIds.put(R.id.tab_layout, 2);
        viewIds.put(R.id.view_pager, 3);
        viewIds.put(R.id.btm_layout, 4);
        viewIds.put(R.id.tv_coins, 5);
        viewIds.put(R.id.btn_recharge, 6);
        viewIds.put(R.id.fmt_container, 7);
    }

    public WalletTabsBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIds));
    }

    private WalletTabsBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        // Slot 7, the fragment container, is cast but not passed on, and slot 1, the inner linear
        // layout, is cast below for the same reason.
        // The root at slot 0 is passed as a typed view, so its tag is cleared through tabContainer
        // and not through a separate cast.
        super(dataBindingComponent, view, (FrameLayout) mapBindings[4], (TextView) mapBindings[6], (FrameLayout) mapBindings[0], (TabLayout) mapBindings[2], (TextView) mapBindings[5], (RtlViewPager) mapBindings[3]);
        FrameLayout frameLayout = (FrameLayout) mapBindings[4];
        FrameLayout frameLayout2 = (FrameLayout) mapBindings[7];
        LinearLayout linearLayout = (LinearLayout) mapBindings[1];
        this.tabContainer.setTag(null);
        // Keys this binding on the root, so it can be looked up from the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 marks the single pending rebind, which executeBindings clears.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
