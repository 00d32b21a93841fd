package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import binding.BindingTags;

/**
 * Binds a LinearLayout holding one text view and binds no variables.
 */
public final class ContentBinding extends SingleTextBinding3 {

    private static final ViewDataBinding.d_2 sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
    }

    public long mDirtyFlags = -1L;

    public ContentBinding(View root, androidx.databinding.e_2 bindingComponent) {
        // Two slots: 0 is the tagged root and 1 is the content view from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.y0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContentBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        s0();
    }

    @Override
    public final boolean D0(int variableId, Object variable) {
          boolean variableSet = true;
        // Returns true for every id even though nothing is stored.
        return variableSet;
    }
    @Override
    public final void Y() {
        // Only clears the flags; no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean r0() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void s0() {
        synchronized(this) {
            // Set so the first binding pass still runs and clears the flags.
            mDirtyFlags = 0x1L;
        }
        B0();
    }
    @Override
    public final boolean z0(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
