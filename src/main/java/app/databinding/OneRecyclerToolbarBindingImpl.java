/*
 * Binding for a LinearLayout root containing a Toolbar and a CustomOneRecyclerView, which the
 * ToolbarRecyclerBinding base receives recycler first and toolbar second. Nothing is bound from
 * variables; the dirty flag only tracks whether the rebind requested by invalidateAll has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.Toolbar;
import com.lanreto.livechat.ui.widgets.onerecycler.CustomOneRecyclerView;
import binding.BindingTags;

public final class OneRecyclerToolbarBindingImpl extends ToolbarRecyclerBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        // toolbar fills slot 1 and orv fills slot 2 of the array mapBindings builds; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.orv, 2);
    }

    public OneRecyclerToolbarBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private OneRecyclerToolbarBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order differs from the slot order, so swapping the casts would throw
        // ClassCastException.
        super(bindingComponent, view, (CustomOneRecyclerView) bindings[2], (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any id counts as handled and the value is dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int changedFieldBitPosition, Object changedSource, int fieldLocalId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

}
