/*
 * Binds a web page container that includes a progress layout. The static block registers
 * layout_billing_progress as an include placed in slot 2 inside slot 1, and records the head and
 * web view ids for slots 3 and 4. The private constructor passes the mapped slots to
 * WebContainerBinding, attaches the included LabelTextBinding as a child binding, and then
 * invalidates. Pending state is shared with that child: invalidateAll and executeBindings forward
 * to it, and hasPendingBindings is true when either binding is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class BillingWebBinding extends WebContainerBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Five slots in all; the include sits inside the view in slot 1 and its binding lands in
        // slot 2.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts = includes;
        includes.setIncludes(1, new String[] {"layout_billing_progress"}, new int[] {2}, new int[] {R.layout.layout_billing_progress});
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        sparseArray.put(R.id.head_view, 3);
        sparseArray.put(R.id.web_view, 4);
    }

    public BillingWebBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIds));
    }

    private BillingWebBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 holds the included layout's binding object rather than a view, hence the cast to
        // LabelTextBinding.
        super(bindingComponent, view, (Space) bindings[3], (LabelTextBinding) bindings[2], (FrameLayout) bindings[1],
                (WebView) bindings[4]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Link the included progress layout to this binding.
        ViewDataBinding content = this.content;
        if (content != null) {
            setContainedBinding(content);
        }
        // The container that holds the include has its tag cleared, as the root's tag was cleared
        // just above.
        this.container.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child runs its own bindings; this binding applies nothing itself.
        executeBindingsOn(this.content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so a clean parent still reports pending work when
        // the include is dirty.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation; bit 0 is set only through onFieldChange.
            dirtyFlags = 2;
        }
        // Invalidates the include too, so one rebind refreshes both.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object values, int fieldId) {
        boolean changed = false;
        // Only local field 0 is tracked; any other id is ignored and reports no change.
        if (id != 0) {
            return false;
        }
        LabelTextBinding progressBinding = (LabelTextBinding) values;
        // Example: id 0 with fieldId 0 turns dirtyFlags 0 into 1 and returns true; fieldId 3
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
