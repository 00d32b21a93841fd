/*
 * Binds a layout whose root LinearLayout holds two included layouts, a toolbar and a billing
 * progress layout, plus a Space and a WebView, and it declares no data variables of its own. The
 * constructor maps the views into six slots, hands them to WebContentBinding and registers both
 * includes as children. After that, change notices from the includes set dirty bits here, and
 * executeBindings passes the rebind on to each include. Bit 0x1 marks a progress include change,
 * 0x2 a toolbar include change and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class BillingContainerBinding extends WebContentBinding {

    /**
     * Six slots in all: setIncludes(0, …) puts the toolbar layout in slot 2 under the root in slot
     * 0, and setIncludes(1, …) puts the progress layout in slot 3 under the FrameLayout in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        String[] include0layout = {"toolbar"};
        sIncludes.setIncludes(0, include0layout, new int[]{2}, new int[]{R.layout.toolbar});
        String[] include1layout = {"layout_billing_progress"};
        sIncludes.setIncludes(1, include1layout, new int[]{3}, new int[]{R.layout.layout_billing_progress});
    }

    /**
     * These views are found by id rather than by binding tag: the space lands in slot 4 and the
     * WebView in slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.wv_content, 5);
    }

    public long mDirtyFlags = -1L;

    public BillingContainerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BillingContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets slot 3 (progress include), slot 4, slot 2 (toolbar include), slot 0 and
        // slot 5, in that order; each cast must match what was found in that slot.
        super(bindingComponent, root
            , (LabelTextBinding) bindings[3]
            , (Space) bindings[4]
            , (AvatarInfoBinding) bindings[2]
            , (LinearLayout) bindings[0]
            , (WebView) bindings[5]
            );
        ((FrameLayout) bindings[1]).setTag(null);
        // Pointing each include back at this binding lets its changes reach onFieldChange here.
        if (loadingInclude != null) {
            setContainedBinding(loadingInclude);
        }
        if (toolbarInclude != null) {
            setContainedBinding(toolbarInclude);
        }
        this.container.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Marks everything dirty once construction is complete, so the first executeBindings also
        // runs both includes.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
        return variableSet;
    }
    public final boolean onChangeVToolbar(int fieldId) {
        // Only field id 0 marks the toolbar dirty; any other id returns false, which tells the
        // caller the notice was not handled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions of its own, so clearing the flags and running each
            // include's pending bindings is the whole rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(loadingInclude);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so a caller that flushes this binding also
        // flushes the includes.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it replaces any earlier 0x1 or 0x2 bits with the
            // full-invalidation bit; hasPendingBindings then stays true until executeBindings
            // runs.
            mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        loadingInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is loadingInclude and 1 is toolbarInclude; a change in any other field is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVLoading((BillingProgressBinding) object, fieldId);
            case 1 :
                return onChangeVToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeVLoading(BillingProgressBinding loadingInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
