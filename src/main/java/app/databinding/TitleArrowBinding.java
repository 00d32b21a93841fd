/*
 * Binds a LinearLayout row holding a title text and an arrow view. Only the title goes to the
 * superclass, and with no bound expressions executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import net.garrimex.R;
import binding.BindingTags;

public final class TitleArrowBinding extends TitleBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The title id and the arrow id come from different R classes. They take slots 1 and 2,
        // and the root takes slot 0, giving three slots.
        viewIds.put(R.id.title, 1);
        viewIds.put(com.lanreto.live.chat.R.id.arrow, 2);
    }

    public long dirtyFlags = -1;

    public TitleArrowBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TitleArrowBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // This superclass takes the root first and the component last.
        super(root, (TextView) bindings[1], bindingComponent);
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
            // Set here and cleared by executeBindings, bit 0 drives hasPendingBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
