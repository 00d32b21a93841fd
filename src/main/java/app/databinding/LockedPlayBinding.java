/*
 * Binds a layout made of a rounded background image, a lock icon and a play icon. The constructor
 * finds the three views by id, hands them to the base class, clears the root's tag, stores itself
 * on the root and schedules a first pass. No variable drives any view, so each executeBindings
 * pass only resets the dirty mask that invalidateAll set.
 */
package app.databinding;

import binding.BindingTags;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class LockedPlayBinding extends AvatarPairBinding  {
    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x1. Both values are non-zero, so
     * hasPendingBindings reports true until executeBindings runs.
     */
    public long mDirtyFlags = -1;
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.iv_bg, 1);
        VIEW_IDS.put(R.id.iv_lock, 2);
        VIEW_IDS.put(R.id.iv_play, 3);
    }

    public LockedPlayBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A size of 4 is the root in slot 0 plus the three ids mapped above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private LockedPlayBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts must match the base constructor's parameter types; slot 1 is the rounded
        // background image.
        super(bindingComponent, root
                , (com.lanreto.livechat.ui.widgets.drawable.RoundedImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
