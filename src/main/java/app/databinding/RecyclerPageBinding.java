/*
 * Binds a page with a divider, a refresh layout, a list and an empty view, and no variables. Four
 * ids map into a five-slot array with the root, and three of the views go to the base binding. The
 * root's tag is cleared and the binding is stored on the root. invalidateAll flags it dirty and
 * requests a rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.EmptyView;
import binding.BindingTags;

@SuppressWarnings("unchecked")
public final class RecyclerPageBinding extends EmptyRecyclerBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout; these ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_divider, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }

    /**
     * All bits are set until invalidateAll resets the flags to 0x1.
     */
    public long dirtyFlags = -1;

    public RecyclerPageBinding(@NonNull final View view, @Nullable final DataBindingComponent root) {
        // 5 slots: the root plus the four ids.
        this(view, root, ViewDataBinding.mapBindings(root, view, 5, null, sViewsWithIds));
    }

    // the views are looked up once and shared by the super call and the tag reset
    private RecyclerPageBinding(final View view, final DataBindingComponent root, final Object[] bindings) {

        // The base order is divider, empty view, list, so the slots are 1, 4 and 3.
        super(root, view, (View) bindings[1], (EmptyView) bindings[4], (RecyclerView) bindings[3]);

        // the refresh layout is cast but not handed to the base binding
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];

        ((LinearLayout) bindings[0]).setTag(null);

        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
        final int localFieldId,
        @NonNull final Object object,
        final int fieldId
    ) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; nothing is bound.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id; nothing is stored.
        return true;
    }
}
