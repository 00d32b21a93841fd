/*
 * Binds a request prompt layout with a LinearLayout root, a tip text, a description text and a
 * request button, and no bound expressions. Construction finds and tags the views and marks one
 * dirty bit, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

public final class RequestPromptBinding extends ActionButtonBinding2 {

    public static final SparseIntArray viewIds;

    static {
        // The tip, description and button take slots 1 to 3 after the root in slot 0, so
        // mapBindings fills four slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_tip, 1);
        viewIds.put(R.id.tv_desc, 2);
        viewIds.put(R.id.btn_request, 3);
    }

    public long dirtyFlags = -1;

    public RequestPromptBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private RequestPromptBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass expects button, description, tip, so the slots are passed in reverse: 3,
        // 2, 1.
        super(bindingComponent, root, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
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
            // Bit 0 alone marks the pending rebind that requestRebind schedules.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
