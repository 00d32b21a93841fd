/*
 * Binds an empty-state layout whose FrameLayout root holds a no-data view, a failure icon and a
 * result text. It has no bound expressions, so rebinding only clears the dirty flag set at
 * construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

public final class EmptyStateBinding extends FrameTextBinding5 {

    public static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root and the ids map to slots 1 to 3, giving four slots for mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.no_data, 1);
        viewIds.put(R.id.failed_icon, 2);
        viewIds.put(R.id.result_desc, 3);
    }

    public long dirtyFlags = -1;

    public EmptyStateBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private EmptyStateBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // This superclass takes the root view first and the component last. The root FrameLayout
        // becomes container, and the text from slot 3 is passed on.
        super(root, (FrameLayout) bindings[0], (TextView) bindings[3], bindingComponent);
        // Removes the lookup tag once the view has been found.
        this.container.setTag(null);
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
