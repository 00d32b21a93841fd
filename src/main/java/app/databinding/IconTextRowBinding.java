/*
 * Binds a row layout with an icon and text views that has no variables. The constructor asks
 * mapBindings for five slots, passes the icon and two text views to the base and requests one bind
 * pass. executeBindings only clears the flags, so hasPendingBindings reports true until that first
 * pass and false afterwards, unless invalidateAll sets bit 0x1 again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

/**
 * No variables are bound; executeBindings() only resets the dirty flags.
 */
public final class IconTextRowBinding extends ImageTextBinding3 {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.iv_icon, 1);
        sViewIds.put(R.id.tv_left, 2);
        sViewIds.put(R.id.tv_right, 3);
        sViewIds.put(R.id.iv_right, 4);
    }

    public IconTextRowBinding(View root, DataBindingComponent nearest) {
        this(nearest, root, mapBindings(nearest, root, 5, null, sViewIds));
    }
    private IconTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 1, 2 and 3 (iv_icon, tv_left, tv_right); slot 0 is the root
        // LinearLayout, whose tag is cleared next.
        super(bindingComponent, root, ((android.widget.ImageView) bindings[1])
            , ((android.widget.TextView) bindings[2])
            , ((android.widget.TextView) bindings[3])
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The lock keeps this reset ordered with invalidateAll's write, so a later
            // invalidateAll still leaves 0x1 pending.
            mDirtyFlags = 0;
        }
    }
}
