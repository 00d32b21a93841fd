/*
 * Binds a gift item layout holding an avatar and a gift image, without writing any value into
 * them. mapBindings collects three slots: the root LinearLayout at 0 and the two images from their
 * ids, which go to the parent. setVariable accepts only id 38 and requires a String for it.
 * executeBindings only clears mDirtyFlags, so the first scheduled pass just ends the pending
 * state.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public final class GiftItemBinding extends AvatarBinding {

    public static final SparseIntArray sViewIdIndex;

    static {
        sViewIdIndex = new SparseIntArray();
        // Slot 0 is the root LinearLayout, found through its binding tag rather than an id.
        sViewIdIndex.put(R.id.iv_avatar, 1);
        sViewIdIndex.put(R.id.iv_gift, 2);
    }

    public long mDirtyFlags;

    public GiftItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIdIndex));
    }

    private GiftItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RoundedImageView) bindings[1], (ImageView) bindings[2]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns this layout has no such variable.
        if (38 != variableId) {
            return false;
        }
        // A non-String value throws ClassCastException here, before true is returned. A null value
        // passes the cast.
        String url = (String) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
