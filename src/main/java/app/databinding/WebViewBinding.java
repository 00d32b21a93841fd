/*
 * Binds a frame layout holding a WebView, a window container and an included
 * layout_billing_progress layout whose binding is a LabelTextBinding. includedLayouts tells
 * mapping to place the include's binding in slot 1, and the constructor registers it as a
 * contained binding. invalidateAll, hasPendingBindings and executeBindings each forward to that
 * included binding, so it is refreshed together with this one. This binding's own pass only clears
 * its flags. onFieldChange sets bit 1 when local field 0 reports field id 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class WebViewBinding extends ItemFrameBinding {

    /**
     * Describes the include inside the root: its layout name, the slot its binding fills and its
     * layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    public WebViewBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots, matching the IncludedLayouts size: root 0, include 1, WebView 2, container
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; onFieldChange handles local field 0.
        super(bindingComponent, root, 1, (LabelTextBinding) bindings[1], (FrameLayout) bindings[0],
                (WebView) bindings[2], (FrameLayout) bindings[3]);
        final ViewDataBinding view0 = (LabelTextBinding) this.firstView;
        // If mapping left the include's slot null, no containment is set up.
        if (view0 != null) {
            // Registers this binding as the include's container, so the include's rebind requests
            // go through this binding.
            setContainedBinding(view0);
        }
        ((FrameLayout) secondView).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; bit 1 comes from onFieldChange.
            dirtyFlags = 2;
        }
        ((LabelTextBinding) firstView).invalidateAll();
        // The included binding has just been invalidated as well, so both are dirty when the
        // scheduled pass runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are clear.
        if (((LabelTextBinding) firstView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn((LabelTextBinding) firstView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0 on local field 0 marks this binding dirty; every other
                // combination returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;

    }

    static {
        // Four entries, one per binding slot.
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        final String[] includeFileNames = new String[]{"layout_billing_progress"};
        final int[] indexes = new int[]{1};
        final int[] layouts = new int[]{R.layout.layout_billing_progress};
        // Index 0 is the root slot that holds the include; the include's binding goes into slot 1,
        // as given by indexes.
        includes.setIncludes(0, includeFileNames, indexes, layouts);
        includedLayouts = includes;
    }

    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        // Slots 2 and 3 carry the WebView and the container that the private constructor casts;
        // slots 0 and 1 come from the root and the include.
        result.put(R.id.wv_content, 2);
        result.put(R.id.wv_window_container, 3);
        return result;
    }

    static {viewIds = buildViewIds();}
}
