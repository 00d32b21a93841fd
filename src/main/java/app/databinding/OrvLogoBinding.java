/*
 * Binds a ConstraintLayout holding a default logo image and a CustomOneRecyclerView to
 * RecyclerLayoutBinding's imageView and recyclerView fields. There are no bindable variables.
 * mapBindings fills a 3-slot array from viewIdMap, the private constructor casts the two views in,
 * and dirtyFlags only tracks whether a rebind is pending.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.onerecycler.CustomOneRecyclerView;

public final class OrvLogoBinding extends RecyclerLayoutBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public OrvLogoBinding(View view, DataBindingComponent dataBindingComponent) {
        // Three slots: the root at 0, default_logo at 1 and orv at 2.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    // Views found by mapBindings, the root at index 0
    private OrvLogoBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 1 becomes imageView and slot 2 becomes recyclerView.
        super(dataBindingComponent, view, (ImageView) bindings[1], (CustomOneRecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    /**
     * Every id is accepted and ignored.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so only the flag is cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * With no observable fields, field changes never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        viewIdMap.put(R.id.default_logo, 1);
        viewIdMap.put(R.id.orv, 2);
    }
}
