/*
 * Binds a layout that includes another layout, whose ButtonBinding becomes includedLayout. The
 * constructor maps three slots, links the included binding as contained and invalidates both
 * bindings. Later passes clear this binding's dirtyFlags and then run the child's bindings, and
 * pending-state checks look at both. No variables are held, so all view work happens inside the
 * included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class LearnMoreDialogBinding extends LearnMoreHostBinding {

    /**
     * Include table for three slots. The view at slot 1 contains the learn_more_content include,
     * and the include's binding is placed at slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"learn_more_content"};
        sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.learn_more_content});
    }

    public LearnMoreDialogBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, null));
    }

    private LearnMoreDialogBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (ButtonBinding) objects[2]);
        // The contained link is made only when the include slot holds a binding.
        ViewDataBinding included = this.includedLayout;
        if (included != null) {
            setContainedBinding(included);
        }
        ((FrameLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[1]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs after the flags are cleared and outside the lock, so the child's own pending
        // bindings are executed in the same pass.
        executeBindingsOn(includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass; bit 1 is set from onFieldChange when the child changes.
            dirtyFlags = 2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        boolean changed = false;
        // Only slot 0, the included binding, is handled; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        ButtonBinding includedBinding = (ButtonBinding) localFieldObj;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
