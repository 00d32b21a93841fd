/*
 * Binds a layout that includes layout_billing_progress. The included layout gets its own
 * LabelTextBinding, held as contentBar, and this binding forwards invalidation, pending checks and
 * execution to it. It binds no variables of its own. Bit 1 is set when the child reports local
 * field 0 as changed, and bit 2 comes from invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class BillingProgressIncludeBinding extends ContentBarBinding {

    /**
     * In slot 0 there is one include named layout_billing_progress, and its binding lands in slot
     * 1 of the two-slot views array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts = includes;
        String[] includeLayout = new String[1];
        includeLayout[0] = "layout_billing_progress";
        includes.setIncludes(0, includeLayout, new int[] {1}, new int[] {R.layout.layout_billing_progress});
    }

    public long dirtyFlags;

    public BillingProgressIncludeBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, null));
    }

    private BillingProgressIncludeBinding(View view, DataBindingComponent bindingComponent, Object[] views) {
        // Slot 1 holds the included layout's binding rather than a plain view.
        super(bindingComponent, view, (LabelTextBinding) views[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        LabelTextBinding labeltextbinding = this.contentBar;
        if (labeltextbinding != null) {
            // Registers this as the child's containing binding. The step is skipped when the slot
            // holds no binding.
            setContainedBinding(labeltextbinding);
        }
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding has nothing of its own to evaluate, so it only clears its flags and
            // then lets the included binding run its pending work.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.contentBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // The binding is pending when either it or the included binding has work left.
        return this.contentBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated too, so a full refresh reaches the included layout.
        this.contentBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        // Every variable id is reported as handled, although no value is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int localFieldId) {
        // Only local field 0, the included binding, is observed. Any other index is ignored.
        if (index != 0) {
            return false;
        }
        return onChangeContentBar(((LabelTextBinding) obj), localFieldId);
    }

    private boolean onChangeContentBar(LabelTextBinding contentBar, int localFieldId) {
        // A change with field id 0 from the child sets bit 1 and returns true. Any other id
        // returns false, so no rebind is requested.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
