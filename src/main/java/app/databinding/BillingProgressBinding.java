/*
 * Binds a layout whose root FrameLayout includes a billing-progress layout and holds a shadow
 * view. The constructor maps the view tree into three slots, hands the included binding and the
 * shadow view to the superclass, and attaches itself to the root. Dirty bits live in dirtyFlags
 * under this object's lock. executeBindings clears them and then runs the included binding.
 * hasPendingBindings checks this binding's bits and then the included binding, and invalidateAll
 * resets both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class BillingProgressBinding extends IncludeBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public BillingProgressBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root, 1 the included layout's binding, and 2 the view with id
        // shadow.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    // The view tree is mapped once and the result shared by the super call and the body.
    private BillingProgressBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (LabelTextBinding) bindings[1],
                (View) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        ViewDataBinding included = this.progressBinding;
        if (included != null) {
            // Marks this binding as the container of the included one, so the two are rebound
            // together.
            setContainedBinding(included);
        }
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return this.progressBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full invalidation; bit 0 is set only by onChangeProgress.
            dirtyFlags = 2;
        }
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        final boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeProgress((LabelTextBinding) value, fieldId);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    private boolean onChangeProgress(LabelTextBinding localBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0 records that the included binding reported a change with field id 0;
                    // any other field id is ignored and returns false.
                    dirtyFlags |= (long) 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        return true;
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        String[] include1Layouts = {"layout_billing_progress"};
        // The include sits under slot 0, the root, and places the binding of
        // layout_billing_progress in slot 1.
        includes.setIncludes(0, include1Layouts, new int[]{1}, new int[]{R.layout.layout_billing_progress});

        final SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.shadow, 2);

        viewIds = viewIdMap;
    }
}
