/*
 * Binds a pager with a close icon and has no variables. mapBindings collects three slots: viewIds
 * places the pager in slot 1 and the close icon in slot 2, and the constructor passes them to
 * ImagePagerBinding icon first. dirtyFlags is the only state: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reads it under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class CloseViewPagerBinding extends ImagePagerBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        final SparseIntArray sparseArray = new SparseIntArray();
        (viewIds = sparseArray).put(R.id.vp, 1);
        sparseArray.put(R.id.iv_close, 2);
    }

    public CloseViewPagerBinding(final View view, final DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, CloseViewPagerBinding.viewIds));
    }

    private CloseViewPagerBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The superclass takes the icon first, so the slots go in as 2, then 1.
        super(dataBindingComponent, view, (ImageView) bindings[2], (ViewPager) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        // Stores this binding on the root under BindingTags.dataBinding.
        view.setTag(BindingTags.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Every id is accepted and the value ignored.
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No fields are observed, so no change ever marks the binding dirty.
        return false;
    }
}
