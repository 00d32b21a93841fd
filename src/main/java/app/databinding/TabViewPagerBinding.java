/*
 * Binds a layout whose CoordinatorLayout root holds a content layout, a tab header and a view
 * pager; only the root is handed to the superclass. It accepts one String variable by id and has
 * no bound view expressions, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

public final class TabViewPagerBinding extends CoordinatorBinding {

    public static final SparseIntArray viewIds;

    static {
        // Three ids take slots 1 to 3 after the root, so mapBindings fills four slots; the
        // constructor passes only slot 0 on.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content_layout, 1);
        viewIds.put(R.id.tab_head, 2);
        viewIds.put(R.id.viewpager, 3);
    }

    public long dirtyFlags = -1;

    public TabViewPagerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private TabViewPagerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The root CoordinatorLayout in slot 0 becomes coordinator.
        super(bindingComponent, root, (CoordinatorLayout) bindings[0]);
        this.coordinator.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 32 is accepted and reported as set. The cast throws ClassCastException for a
        // non-String value, while null passes. Other ids return false.
        if (32 == variableId) {

            String barTitle = (String) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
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
            // A full invalidation sets bit 1, which hasPendingBindings reports until
            // executeBindings clears it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
