/*
 * Binds a layout with a ConstraintLayout root holding a text view and a progress view. Only the
 * text is passed to the superclass, and there are no bound expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.garrimex.R;
import binding.BindingTags;

public final class TextProgressBinding extends TextBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The two ids come from different R classes. The text takes slot 1 and the progress view
        // slot 2, with the root in slot 0.
        viewIds.put(R.id.text, 1);
        viewIds.put(com.lanreto.live.chat.R.id.progress, 2);
    }

    public long dirtyFlags = -1;

    public TextProgressBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TextProgressBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // invalidateAll sets one dirty bit and asks for a rebind, and executeBindings answers that
        // rebind by clearing the bit.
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
            // hasPendingBindings reports true until this bit is cleared.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
