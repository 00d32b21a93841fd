/*
 * Binds a layout made of a RecyclerView, a spacer view, a ConstraintLayout, a description text and
 * an image. The constructor looks up six slots by id, hands five views to the base class, stores
 * itself on the root and schedules a first pass. No variable drives any view, so the cycle is only
 * invalidateAll marking the binding dirty and executeBindings marking it clean.
 */
package app.databinding;

import binding.BindingTags;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class BackupBinding extends BaseListBinding  {
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x1; both values are non-zero, so a pass is pending until executeBindings runs.
     */
    public long mDirtyFlags = -1;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so the
     * ids take slots 1 to 5.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.recycle_view, 1);
        VIEW_IDS.put(R.id.space, 2);
        VIEW_IDS.put(R.id.cl_backup, 3);
        VIEW_IDS.put(R.id.tv_desc, 4);
        VIEW_IDS.put(R.id.iv_backup, 5);
    }

    public BackupBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A size of 6 covers the root plus the five mapped views; null means there are no included
        // layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private BackupBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not in slot order.
        // Swapping two of them would cast the wrong view or fail with ClassCastException.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a keyed tag, so it can later be fetched back from
        // the view.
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
