package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import detail.ItemDetail;

/**
 * Binds a three-view icon and text row; with sViewsWithIds null every view slot is located by tag.
 */
public final class IconTextBinding extends ItemFrameBinding {

    private static final ViewDataBinding.d_2 sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public IconTextBinding(View root, androidx.databinding.e_2 bindingComponent) {
        // Three slots: 0 the RelativeLayout, 1 the icon, 2 the text.
        this(bindingComponent, root, ViewDataBinding.y0(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTextBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        ((TextView) this.firstView).setTag(null);
        ((AppCompatImageView) this.secondView).setTag(null);
        ((RelativeLayout) this.thirdView).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        s0();
    }

    @Override
    public final boolean D0(int variableId, Object variable) {
          boolean variableSet = true;
            // Variable id 43 is the item; it is stored unchecked by cast, so a wrong type throws
            // ClassCastException.
            if (43 == variableId) {
                this.item = (ItemDetail) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                H(43);
                B0();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void Y() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemDetail item = (ItemDetail) this.item;

        // On any change both views are reset with resource id 0, whatever item holds.
        if ((dirtyFlags & 0x3L) != 0) {
            ((TextView) this.firstView).setText(0);
            ((AppCompatImageView) this.secondView).setImageResource(0);
        }
    }
    @Override
    public final boolean r0() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void s0() {
        synchronized(this) {
            // 0x2 forces the first Y to run even with no item set.
            mDirtyFlags = 0x2L;
        }
        B0();
    }
    @Override
    public final boolean z0(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
