/*
 * Binds a VIP privilege layout. mapBindings fills nine slots: eight from ids, plus the root in
 * slot 0. Only three TextViews, vip_content, vip_privileges and vip_title, are passed to the base.
 * The constructor clears the root ConstraintLayout's tag, stores the binding on the root and
 * requests a rebind. After that pass, hasPendingBindings stays false until invalidateAll is called
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

/**
 * Binding for a layout with no variables: every bound view is fixed at inflation, so executeBindings() only
 * clears the dirty flags.
 */
public final class VipPrivilegeBinding extends ThreeTextBinding3 {

    /**
     * The eight ids fill slots 1 to 8; slot 0 holds the root ConstraintLayout that mapBindings
     * places there.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.video_view, 1);
        sViewIds.put(R.id.ic_close, 2);
        sViewIds.put(R.id.vip_title, 3);
        sViewIds.put(R.id.vip_content, 4);
        sViewIds.put(R.id.recycle_view, 5);
        sViewIds.put(R.id.btn_purchase, 6);
        sViewIds.put(R.id.privilege_parent, 7);
        sViewIds.put(R.id.vip_privileges, 8);
    }

    public VipPrivilegeBinding(View root, DataBindingComponent nearest) {
        this(nearest, root, mapBindings(nearest, root, 9, null, sViewIds));
    }
    private VipPrivilegeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 4, 8 and 3 (vip_content, vip_privileges, vip_title) in that
        // order, which differs from the order of the ids in sViewIds.
        super(bindingComponent, root, ((TextView) bindings[4])
            , ((TextView) bindings[8])
            , ((TextView) bindings[3])
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Starts with a single pending bit so the first requestRebind() schedules one bind pass.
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
            // Sets rather than ORs, because 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every id, including unknown ones, and keeps nothing.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The lock orders this reset with invalidateAll's locked write, so a later
            // invalidateAll still leaves a bit pending for the next pass.
            mDirtyFlags = 0;
        }
    }
}
