/*
 * Binds a frame layout containing a clock image and a count-down text view, with no variables or
 * expressions. The constructor maps three slots through viewIds, gives the text view in slot 2 to
 * the superclass, tags the root and requests one pass. That pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class CountDownBinding extends SingleTextBinding4 {

    public static final SparseIntArray viewIds;
    /**
     * All bits are set until invalidateAll in the constructor sets 1; hasPendingBindings stays
     * true until a pass clears it.
     */
    public long dirtyFlags = -1;

    public CountDownBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots are enough for slot 2, the highest in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private CountDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to TextView, so R.id.tv_count_down must name a TextView in the layout.
        super(root, (TextView) bindings[2], bindingComponent);
        final FrameLayout view0 = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping.
        view0.setTag(null);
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
        // Every variable id is accepted and its value ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind; the pass just clears the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        // Slot numbers here must match the indexes used in the private constructor.
        result.put(R.id.iv_clock, 1);
        result.put(R.id.tv_count_down, 2);
        return result;
    }

    static {viewIds = buildViewIds();}
}
