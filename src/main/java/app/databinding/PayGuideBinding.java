/*
 * Binding for a layout whose FrameLayout root holds a RecyclerView, a FrameLayout and a TextView,
 * all passed to the superclass. It declares no variables: setVariable accepts any id without
 * storing it, onFieldChange never reports a change, and executeBindings only clears the dirty bit
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class PayGuideBinding extends ListFrameBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public PayGuideBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: 0 is the root, and 1 to 3 follow the id map below.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // The view tree is mapped once and the result shared by the super call and the body.
    private PayGuideBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: recycle_view (1), tv_pay_guide
        // (3), then view_pay_guide (2) as the FrameLayout.
        super(bindingComponent, view, (RecyclerView) bindings[1],
        (TextView) bindings[3],
        (FrameLayout) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses; hasPendingBindings reports true until
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        return true;
    }

    static {
        final SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recycle_view, 1);
        viewIdMap.put(R.id.view_pay_guide, 2);
        viewIdMap.put(R.id.tv_pay_guide, 3);

        viewIds = viewIdMap;
    }
}
