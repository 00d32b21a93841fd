/*
 * Binds the country picker layout. It maps five view slots, passes the search field, country row,
 * list and label to SearchBinding2, and stores itself on the root. With no variables,
 * invalidateAll sets bit 1, and executeBindings only clears it, so hasPendingBindings is true only
 * between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.ClearEditText;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;

import binding.BindingTags;

public final class CountryPickerBindingImpl extends SearchBinding2 {
    /**
     * Slots 1 to 4 hold the search field, country row, country label and list; the root
     * LinearLayout is slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cet_country, 1);
        sViewsWithIds.put(R.id.ll_country, 2);
        sViewsWithIds.put(R.id.tv_country, 3);
        sViewsWithIds.put(R.id.orv, 4);
    }

    public long dirtyFlags = -1;

    public CountryPickerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root plus four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CountryPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ClearEditText) bindings[1], (LinearLayout) bindings[2], (OneRecyclerView) bindings[4], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Returns true for any id and keeps nothing, so no variable affects the views.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only resets the bits; no view changes here.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object working, int fieldId) {
        return false;
    }
}
