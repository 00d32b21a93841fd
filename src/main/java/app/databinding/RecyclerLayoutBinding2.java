/*
 * Binds a layout whose root is a recycler view: mapBindings is asked for one slot with no id map,
 * so slot 0 is the root, which is cast and passed to the base. The constructor then clears its
 * layout tag, tags the root with this binding and marks everything dirty, while executeBindings
 * only resets the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.livechat.ui.widgets.onerecycler.CustomOneRecyclerView;

import binding.BindingTags;

public final class RecyclerLayoutBinding2 extends OneRecyclerBinding3 {

    public long mDirtyFlags = -1L;

    public RecyclerLayoutBinding2(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root
              , (CustomOneRecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // Clears the layout tag through the inherited recyclerView field before the root receives
        // the binding tag.
        this.recyclerView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
