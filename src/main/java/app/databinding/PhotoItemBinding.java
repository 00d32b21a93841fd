/*
 * Binds a photo item layout with a FrameLayout root, a photo image and a play icon, writing no
 * values to them. mapBindings fills three slots: the root at 0 and the two images from their ids.
 * Only the photo image is handed to the parent. The constructor ends with invalidateAll, and the
 * scheduled executeBindings just clears mDirtyFlags, so hasPendingBindings turns false.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class PhotoItemBinding extends ImageItemBinding {

    public static final SparseIntArray sViewIdIndex;

    static {
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(R.id.iv_photo, 1);
        sViewIdIndex.put(R.id.iv_play, 2);
    }

    public long mDirtyFlags;

    public PhotoItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIdIndex));
    }

    private PhotoItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted; nothing is stored.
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
            // Any nonzero value marks the binding as pending; executeBindings reads no bits.
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
