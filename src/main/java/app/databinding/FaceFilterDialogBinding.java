/*
 * Binds a dialog with a title, three filter item views, an OK view and a close icon. mapBindings
 * fills seven slots from sViewsWithIds, with the root ConstraintLayout at slot 0. The title (slot
 * 1) and the OK view (slot 5) go to TwoTextBinding4 through its int overload, and the other views
 * are only cast. No variables are bound: setVariable accepts any id, and executeBindings only
 * clears the pending flag that invalidateAll sets.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.faceu.FaceFilterItemView;

public final class FaceFilterDialogBinding extends TwoTextBinding4 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.item1, 2);
        sViewsWithIds.put(R.id.item2, 3);
        sViewsWithIds.put(R.id.item3, 4);
        sViewsWithIds.put(R.id.view_ok, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }

    public FaceFilterDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FaceFilterDialogBinding(View root, DataBindingComponent bindingComponent, Object[] objects) {
        // Slot 5 holds R.id.view_ok, which must be a TextView in the layout or the cast throws
        // ClassCastException.
        super(bindingComponent, root, (TextView) objects[1], (TextView) objects[5], 0);
        ConstraintLayout constraintLayout;
        FaceFilterItemView item1 = (FaceFilterItemView) objects[2];
        FaceFilterItemView item2 = (FaceFilterItemView) objects[3];
        FaceFilterItemView item3 = (FaceFilterItemView) objects[4];
        ImageView ivClose = (ImageView) objects[6];
        constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // invalidateAll runs last, so the first rebind is requested only after every field has
        // been assigned.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // flag to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
