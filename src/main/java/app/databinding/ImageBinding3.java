/*
 * Binds a layout with a FrameLayout root holding one image view. There are no bound expressions,
 * so executeBindings only clears the dirty flag that construction sets through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import net.garrimex.R;
import binding.BindingTags;

public final class ImageBinding3 extends ImageBinding2 {

    public static final SparseIntArray viewIds;

    static {
        // The image id maps to slot 1 and the root takes slot 0, so mapBindings fills two slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image, 1);
    }

    public long dirtyFlags = -1;

    public ImageBinding3(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ImageBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later lookup from the view return this
        // instance instead of binding again.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
