/*
 * Binds a layout of a toolbar inside a linear group that has no binding variables. Construction
 * maps the views, gives them to ToolbarBinding2, tags the root and calls invalidateAll.
 * invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.Toolbar;

import binding.BindingTags;

public final class ToolbarBinding3 extends ToolbarBinding2 {

    /**
     * Toolbar goes to slot 1 and the group to slot 2; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray IDS = new SparseIntArray();

    /**
     * Every bit is set until invalidateAll sets the value to 1.
     */
    public long dirtyFlags = -1;

    static {
        IDS.put(R.id.toolbar, 1);
        IDS.put(R.id.ll_group, 2);
    }

    public ToolbarBinding3(@NonNull View _root, DataBindingComponent bindingComponent) {
        this(_root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, IDS));
    }

    private ToolbarBinding3(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass takes the group from slot 2 before the toolbar from slot 1.
        super(bindingComponent, _root, (LinearLayout) bindings[2], (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Keyed tag so the binding can be found from the root.
        _root.setTag(BindingTags.dataBinding, this);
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
            // Bit 1 is the only flag, since nothing else marks work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // No view is updated; clearing the flag ends the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
