/*
 * Binds a layout with no variables. The public constructor has mapBindings collect nine view slots
 * from the root, and the viewIds table supplies slots 1–8. The private constructor casts the slots
 * and hands them to TextGridBinding. After that, dirtyFlags is the only state: invalidateAll sets
 * it and requests a rebind, executeBindings only clears it, and hasPendingBindings reports whether
 * it is non-zero. Nothing is observed, so a field change never marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import binding.BindingTags;

public final class AccountInfoBinding extends TextGridBinding {
    /**
     * Maps view ids to slot indexes in the array mapBindings returns. The ids come from two
     * different R classes, and slot 0 is the root itself.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        sparseArray.put(R.id.title, 1);
        sparseArray.put(com.lanreto.live.chat.R.id.iv_close, 2);
        sparseArray.put(com.lanreto.live.chat.R.id.user_id_des, 3);
        sparseArray.put(com.lanreto.live.chat.R.id.user_id, 4);
        sparseArray.put(com.lanreto.live.chat.R.id.view_copy_id, 5);
        sparseArray.put(com.lanreto.live.chat.R.id.user_password_des, 6);
        sparseArray.put(com.lanreto.live.chat.R.id.user_password, 7);
        sparseArray.put(com.lanreto.live.chat.R.id.view_copy_password, 8);
    }

    public AccountInfoBinding(View view, DataBindingComponent bindingComponent) {
        // The slot count of 9 covers the root plus the eight ids in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private AccountInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[8]);
        // invalidateAll overwrites this right away, so a new binding holds 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under BindingTags.dataBinding so it can be looked up from
        // the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is set here; only the pending state is cleared.
            this.dirtyFlags = 0;
        }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (dirtyFlags != 0) {
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object values, int fieldId) {
        return false;
    }
}
