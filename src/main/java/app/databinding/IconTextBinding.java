/*
 * Shows an ItemViewModel as a RelativeLayout row with an icon and a title. setVariable stores the
 * item and schedules a rebind, and executeBindings copies the item's title and icon resource ids
 * into the two views. Bit 0x1 means the item changed and 0x2 means a full invalidation; either one
 * reapplies both views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import app.permission.ItemViewModel;

public final class IconTextBinding extends ItemFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id lookups are needed, because all three views (root in slot 0, image in slot 1, text
        // in slot 2) are located through their binding tags.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public IconTextBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        ((TextView) this.firstView).setTag(null);
        ((AppCompatImageView) this.secondView).setTag(null);
        ((RelativeLayout) this.thirdView).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
            // Variable id 43 is the only one accepted; any other id leaves the item alone and
            // returns false. The value is cast to ItemViewModel, so another type throws
            // ClassCastException.
            if (43 == variableId) {
                this.item = (ItemViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Observers of property 43 are told first, and then a rebind is scheduled rather
                // than applied here.
                notifyPropertyChanged(43);
                requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setVariable that arrives while the
        // views are being updated sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewModel item = (ItemViewModel) this.item;

        // On any change both views take the item's title and icon; a null item gives resource id 0.
        if ((dirtyFlags & 0x3L) != 0) {
            ((TextView) this.firstView).setText(item != null ? item.titleRes : 0);
            ((AppCompatImageView) this.secondView).setImageResource(item != null ? item.iconRes : 0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
