package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.tags.BindingTags;

import com.lanreto.live.chat.R;

/**
 * Binding for a payment list with a pay button beneath it.
 */
public final class PayListBinding extends ButtonListBinding2 {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    public PayListBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: the LinearLayout root at 0, the list at 1 and the button at 2.
        this(bindingComponent, root, y0(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private PayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button goes before the list, reversing their slot order; the superclass expects this
        // order.
        super(bindingComponent, root, (Button) bindings[2], (RecyclerView) bindings[1]);
        final LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        s0();
    }

    @Override
    public final void s0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        B0();
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean D0(int index, Object variable) {
        return true;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean z0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Slot numbers must match the casts in the private constructor.
     */
    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        result.put(R.id.recycle_view, 1);
        result.put(R.id.pay_now, 2);
        return result;
    }

    static {viewIds = buildViewIds();}
}
