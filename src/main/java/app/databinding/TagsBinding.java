/*
 * Binds a row layout with a LinearLayout root and three tag text views, with no bound expressions.
 * Construction finds the views, tags the root with this binding and schedules a rebind that only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

public final class TagsBinding extends ThreeTextBinding5 {

    public static final SparseIntArray viewIds;

    static {
        // The three tag ids take slots 1, 2 and 3 in order, and the root takes slot 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_tag1, 1);
        viewIds.put(R.id.tv_tag2, 2);
        viewIds.put(R.id.tv_tag3, 3);
    }

    public long dirtyFlags = -1;

    public TagsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private TagsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The texts go to the superclass in slot order, so tag1, tag2 and tag3 keep their layout
        // order.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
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
        // Takes the lock that hasPendingBindings also uses, so both see the same flag.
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
