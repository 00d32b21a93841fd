/*
 * Binds a linear layout holding a list and a pay button, with no variables or expressions. The
 * constructor maps three slots through viewIds and passes the button (slot 2) and the RecyclerView
 * (slot 1) to the superclass in that order. It then tags the root and requests a pass, which only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class PayListBinding extends ButtonListBinding2 {

    public static final SparseIntArray viewIds;
    /**
     * All bits stay set until the constructor's invalidateAll sets 1.
     */
    public long dirtyFlags = -1;

    public PayListBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots cover the root at 0 and slots 1 and 2 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private PayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2], (RecyclerView) bindings[1]);
        final LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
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
            // The pass only clears the flags, making hasPendingBindings false.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        // Slot 1 is cast to RecyclerView and slot 2 to Button in the private constructor, so
        // swapping the ids here would fail those casts.
        result.put(R.id.recycle_view, 1);
        result.put(R.id.pay_now, 2);
        return result;
    }

    static {viewIds = buildViewIds();}
}
