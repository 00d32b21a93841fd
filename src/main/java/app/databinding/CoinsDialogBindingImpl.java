/*
 * Binds the coins dialog layout. The constructor maps eleven view slots, hands six of the views to
 * SupportViewBinding, and marks the root with this binding. No variables are bound, so the
 * dirty-flag cycle only ever holds bit 1 from invalidateAll, and executeBindings merely clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.support.ShowSupportView;

import binding.BindingTags;

public final class CoinsDialogBindingImpl extends SupportViewBinding {
    /**
     * Gives slots 1 to 10 to views found by id; slot 0 is the root layout. The base receives slots
     * 6, 3, 10, 5, 9 and 8, in that order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.coin_top, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.top_bg, 4);
        sViewsWithIds.put(R.id.my_coins, 5);
        sViewsWithIds.put(R.id.coins_num, 6);
        sViewsWithIds.put(R.id.item_container, 7);
        sViewsWithIds.put(R.id.recycle_view, 8);
        sViewsWithIds.put(R.id.purchase_notify, 9);
        sViewsWithIds.put(R.id.layout_support, 10);
    }

    public long dirtyFlags = -1;

    public CoinsDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Requests 11 slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CoinsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[6], (ImageView) bindings[3], (ShowSupportView) bindings[10], (TextView) bindings[5], (TextView) bindings[9], (RecyclerView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so setting any variable leaves the views
        // unchanged.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only resets the pending bits; no view is updated here.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object working, int fieldId) {
        return false;
    }
}
