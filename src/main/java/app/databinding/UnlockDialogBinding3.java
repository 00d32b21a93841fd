/*
 * Binds a dialog layout with a CardView root holding a title, a description, a loading progress
 * bar, a confirm text and a cancel text, with no bound expressions. Construction finds and tags
 * the views and marks one dirty bit, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

public final class UnlockDialogBinding3 extends ProgressDialogBinding {

    public static final SparseIntArray viewIds;

    static {
        // Five ids fill slots 1 to 5 after the root in slot 0, so mapBindings is asked for six
        // slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_unlock_title, 1);
        viewIds.put(R.id.tv_unlock_desc, 2);
        viewIds.put(R.id.loading, 3);
        viewIds.put(R.id.tv_confirm, 4);
        viewIds.put(R.id.cancel, 5);
    }

    public long dirtyFlags = -1;

    public UnlockDialogBinding3(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private UnlockDialogBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots go to the superclass in the order 5, 3, 4, 2, 1: cancel, loading, confirm,
        // description, title.
        super(bindingComponent, root, (TextView) bindings[5], (ProgressBar) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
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
            // hasPendingBindings stays true from here until executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
