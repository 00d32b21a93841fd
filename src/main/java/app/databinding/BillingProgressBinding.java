package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import app.tags.BindingTags;

/**
 * Binding for a FrameLayout that includes layout_billing_progress as a child binding plus one
 * shadow view.
 */
public final class BillingProgressBinding extends IncludeBinding {
    public static final d_2 includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public BillingProgressBinding(View view, androidx.databinding.e_2 bindingComponent) {
        // Three slots: the root at 0, the included binding at 1 and the shadow at 2.
        this(view, bindingComponent, ViewDataBinding.y0(bindingComponent, view, 3, includes, viewIds));
    }

    // The view tree is mapped once and the result shared by the super call and the body.
    private BillingProgressBinding(View view, androidx.databinding.e_2 bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (LabelTextBinding) bindings[1],
                (View) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        ViewDataBinding included = this.progressBinding;
        if (included != null) {
            // Setting the parent lets changes in the included binding be routed back to this one.
            included.p = this;
        }
        view.setTag(BindingTags.dataBinding, this);
        s0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The included binding's pending changes run after this binding's own flags are cleared.
        this.progressBinding.c0();
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // This binding counts as dirty if either it or the included binding has pending changes.
        return this.progressBinding.r0();
    }

    @Override
    public final void s0() {
        synchronized (this) {
            // Bit 1 is the full invalidation; it is passed on to the included binding before the
            // rebind is requested.
            dirtyFlags = 2;
        }
        this.progressBinding.s0();
        B0();
    }

    @Override
    public final boolean z0(int localFieldId, int fieldId, Object value) {
        final boolean changed;
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included progress binding; any other local field is
                // ignored.
                changed = onChangeProgress((LabelTextBinding) value, fieldId);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    private boolean onChangeProgress(LabelTextBinding localBinding, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, field 0, marks this binding dirty; property-level
            // changes are ignored.
            case 0:
                synchronized (this) {
                    dirtyFlags |= (long) 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean D0(int fieldId, Object value) {
        return true;
    }

    static {
        includes = new d_2(3);
        String[] include1Layouts = {"layout_billing_progress"};
        // The include uses slot 1 in group 0, which must match the cast in the constructor.
        includes.a(0, new int[]{1}, new int[]{R.layout.layout_billing_progress}, include1Layouts);

        final SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.IdResources.shadow, 2);

        viewIds = viewIdMap;
    }
}
