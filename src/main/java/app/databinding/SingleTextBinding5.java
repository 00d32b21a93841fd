/*
 * Binds a layout that has one text view inside a root FrameLayout. mapBindings fills two slots, 0
 * for the root and 1 for R.id.tv, and the text view goes to TitleTextBinding. There are no
 * variables, so setVariable accepts any id and executeBindings only clears the pending flag.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class SingleTextBinding5 extends TitleTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv, 1);
    }

    public SingleTextBinding5(View root, DataBindingComponent bindingComponent) {
        // The 2 is the slot count: the root plus the one id in sViewsWithIds. Adding an id needs a
        // larger count.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SingleTextBinding5(View root, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, root, (TextView) objects[1]);
        FrameLayout frameLayout = (FrameLayout) objects[0];
        frameLayout.setTag(null);
        // The binding is stored on the root before invalidateAll requests the first rebind.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings sets it back
            // to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
