/*
 * Binds a list item layout with a LinearLayout root, a name text and an icon, and no bound
 * expressions. Construction finds the views, tags the root and marks one dirty bit, which
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

public final class ItemBinding2 extends IconTextBinding2 {

    public static final SparseIntArray viewIds;

    static {
        // The name maps to slot 1 and the icon to slot 2; with the root in slot 0, mapBindings
        // needs three slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_name, 1);
        viewIds.put(R.id.item_icon, 2);
    }

    public long dirtyFlags = -1;

    public ItemBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The icon from slot 2 is passed before the text from slot 1, with the root first and the
        // component last.
        super(root, (ImageView) bindings[2], (TextView) bindings[1], bindingComponent);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
