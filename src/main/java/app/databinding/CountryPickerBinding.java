/*
 * Holds the views of a search page layout with a LinearLayout root: a clearable text field, a city
 * group view, a list, a toolbar and a text view, with no bound expressions. Construction looks the
 * views up, tags the root with this binding and marks it dirty, and executeBindings only clears
 * that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.CityGroupView;
import com.lanreto.livechat.ui.widgets.ClearEditText;
import com.lanreto.livechat.ui.widgets.Toolbar;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;
import binding.BindingTags;

public final class CountryPickerBinding extends SearchPageBinding {

    /**
     * Maps six layout ids to slots 1 to 6; slot 0 is the root, so mapBindings is asked for seven
     * slots.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.cet_country, 2);
        viewIds.put(R.id.ll_country, 3);
        viewIds.put(R.id.tv_country, 4);
        viewIds.put(R.id.cgv, 5);
        viewIds.put(R.id.orv, 6);
    }

    public long dirtyFlags = -1;

    public CountryPickerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private CountryPickerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed in the order the superclass constructor expects, not in slot order: 2,
        // 5, 6, 1, 4.
        super(bindingComponent, root, (ClearEditText) bindings[2], (CityGroupView) bindings[5], (OneRecyclerView) bindings[6], (Toolbar) bindings[1], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so hasPendingBindings stays true until the next
            // executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
