/*
 * Binds an RtlViewPager with a CircleIndicator and has no variables. mapBindings fills three
 * slots: pagerIds places the pager in slot 1 and the indicator in slot 2, and the constructor
 * passes them to IndicatorOnlyBinding indicator first. dirtyFlags is the only state: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings clears it without updating views, and
 * hasPendingBindings reads it under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

import binding.BindingTags;

public final class ViewPagerIndicatorBinding extends IndicatorOnlyBinding {
    public static final SparseIntArray pagerIds;

    public long dirtyFlags;

    static {
        final SparseIntArray sparseArray = new SparseIntArray();
        pagerIds = sparseArray;
        sparseArray.put(R.id.view_pager, 1);
        sparseArray.put(R.id.ci_indicator, 2);
    }

    public ViewPagerIndicatorBinding(final View view, final DataBindingComponent bindings) {
        // The parameter named bindings is the DataBindingComponent and goes straight to
        // mapBindings.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 3, null, pagerIds));
    }

    private ViewPagerIndicatorBinding(final DataBindingComponent bindings, final View view, final Object[] boundViews) {
        super(bindings, view, (CircleIndicator) boundViews[2], (RtlViewPager) boundViews[1]);
        // invalidateAll below replaces this with 1.
        dirtyFlags = -1;
        ((LinearLayout) boundViews[0]).setTag(null);
        // Stores the binding on the root under BindingTags.dataBinding.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }
}
