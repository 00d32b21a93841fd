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

/**
 * Binds the billing web page with an included toolbar and progress layout, whose bindings are
 * driven from this one.
 */
public final class BillingContainerBinding extends WebContentBinding {

    /**
     * Six slots shared by tagged views, the two includes and sViewsWithIds.
     */
    public static final ViewDataBinding.d_2 sIncludes = new ViewDataBinding.d_2(6);
    static {
        String[] include0layout = {"toolbar"};
        // Include group 0 puts the toolbar layout into slot 2; group 1 puts the billing progress
        // layout into slot 3.
        sIncludes.a(0, new int[]{2}, new int[]{R.layout.toolbar}, include0layout);
        String[] include1layout = {"layout_billing_progress"};
        sIncludes.a(1, new int[]{3}, new int[]{R.layout.layout_billing_progress}, include1layout);
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.wv_content, 5);
    }

    public long mDirtyFlags = -1L;

    public BillingContainerBinding(View root, androidx.databinding.e_2 bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.y0(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BillingContainerBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BillingProgressBinding) bindings[3]
            , (Space) bindings[4]
            , (ToolbarBinding) bindings[2]
            , (LinearLayout) bindings[0]
            , (WebView) bindings[5]
            );
        ((FrameLayout) bindings[1]).setTag(null);
        // Pointing each include back at this binding lets its changes reach z0 here.
        if (vLoading != null) {
            vLoading.p = this;
        }
        if (vToolbar != null) {
            vToolbar.p = this;
        }
        this.llRoot.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        s0();
    }

    @Override
    public final boolean D0(int variableId, Object variable) {
          boolean variableSet = true;
        return variableSet;
    }
    public final boolean onChangeVToolbar(int fieldId) {
        // Only field 0, the whole toolbar binding, marks dirty with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing is bound directly, so binding only runs the pending work of both includes.
        vToolbar.c0();
        vLoading.c0();
    }
    @Override
    public final boolean r0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an include also counts as pending for this binding.
        if (vToolbar.r0()) {
            return true;
        }
        if (vLoading.r0()) {
            return true;
        }
        return false;
    }
    @Override
    public final void s0() {
        synchronized(this) {
            // 0x4 is the initial-bind bit, and the includes are reset too so they bind on the
            // first pass.
            mDirtyFlags = 0x4L;
        }
        vToolbar.s0();
        vLoading.s0();
        B0();
    }
    @Override
    public final boolean z0(int localFieldId, int fieldId, Object object) {
        // Local field 0 is vLoading and 1 is vToolbar; a change in any other field is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVLoading((BillingProgressBinding) object, fieldId);
            case 1 :
                return onChangeVToolbar(fieldId);
        }
        return false;
    }
    private boolean onChangeVLoading(BillingProgressBinding vLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
