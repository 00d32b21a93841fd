/*
 * Binding for a FrameLayout root holding an RtlViewPager and a CircleIndicator, both handed to the
 * IndicatorPagerBinding2 base with the indicator first. It has no variables or expressions; the
 * only state is mDirtyFlags, set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

import binding.BindingTags;
import me.relex.circleindicator.CircleIndicator;

public final class ViewPagerIndicatorBindingImpl extends IndicatorPagerBinding2 {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // view_pager maps to slot 1 and ci_indicator to slot 2; mapBindings places the root at 0.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.ci_indicator, 2);
    }

    public ViewPagerIndicatorBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ViewPagerIndicatorBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base order is indicator (slot 2) then pager (slot 1).
        super(bindingComponent, view, (CircleIndicator) bindings[2], (RtlViewPager) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets code reading BindingTags.dataBinding from the root get this binding back.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any id returns true and nothing is stored.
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
