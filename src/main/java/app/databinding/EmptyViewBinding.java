/*
 * Binds an empty-state layout with an image, a message text and a reload text, and has no
 * variables or expressions. The constructor maps four slots via viewIds and passes the root
 * ConstraintLayout itself, plus the texts in slots 2 and 3, to the superclass, which exposes the
 * root as rootLayout. A pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class EmptyViewBinding extends TwoTextBinding3 {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    public EmptyViewBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: 0 for the root and 1 to 3 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private EmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed on as a view, so its tag is cleared through the
        // superclass field rather than through a local.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        rootLayout.setTag(null);
        // Lets code holding the root view get this binding back.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass consists only of clearing the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        // Slots 2 and 3 are cast to TextView in the private constructor.
        result.put(R.id.iv_empty, 1);
        result.put(R.id.tv_empty, 2);
        result.put(R.id.tv_reload, 3);
        return result;
    }

    static {viewIds = buildViewIds();}
}
