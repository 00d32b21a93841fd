/*
 * Binds the home fragment layout. It maps six view slots, passes five id-mapped views and the root
 * layout to HomeBinding, and stores itself on the root. With no variables, invalidateAll sets bit
 * 1, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.discovery.tab.HomeTabLayout;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerViewFixed;

import binding.BindingTags;

public final class HomeFragmentBindingImpl extends HomeBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.head_view, 1);
        // The content id comes from net.garrimex.R, while the other ids come from
        // com.lanreto.live.chat.R.
        sViewsWithIds.put(net.garrimex.R.id.content, 2);
        sViewsWithIds.put(R.id.default_logo, 3);
        sViewsWithIds.put(R.id.orv, 4);
        sViewsWithIds.put(R.id.home_tab, 5);
    }

    public long dirtyFlags = -1;

    public HomeFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is slot 0 and is passed last as a ConstraintLayout; slot 2, the content layout,
        // is passed first.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ImageView) bindings[3], (Space) bindings[1], (HomeTabLayout) bindings[5], (OneRecyclerViewFixed) bindings[4], (ConstraintLayout) bindings[0]);
        // Clears the root's plain tag. The keyed tag set next is stored separately, so this does
        // not undo it.
        root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only resets the bits; there is nothing to bind.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object working, int fieldId) {
        return false;
    }
}
