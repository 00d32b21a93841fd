/*
 * Binds an unlock dialog with a title, an unlock text and a cancel text inside a root CardView.
 * mapBindings fills four slots from sViewsWithIds, and the texts go to TripleTextBinding2 in
 * reverse slot order. There are no variables, so the only state is the dirty flag: invalidateAll
 * sets it and executeBindings clears it.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class UnlockDialogBinding extends TripleTextBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_unlock_title, 1);
        sViewsWithIds.put(R.id.tv_unlock, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }

    public UnlockDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UnlockDialogBinding(View root, DataBindingComponent bindingComponent, Object[] objects) {
        // The order passed is slot 3 (cancel), slot 2 (tv_unlock), then slot 1 (tv_unlock_title).
        // Any reordering must follow TripleTextBinding2's parameters.
        super(bindingComponent, root, (TextView) objects[3], (TextView) objects[2],
                (TextView) objects[1]);
        CardView cardView = (CardView) objects[0];
        cardView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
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
            // A nonzero value means a rebind is pending; requestRebind then schedules
            // executeBindings.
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
        // Returns true for every id without reading the value.
        return true;
    }
}
