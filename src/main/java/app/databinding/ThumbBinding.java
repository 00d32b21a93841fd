/*
 * Binds a ConstraintLayout holding a single thumbnail image, with no variables or expressions. The
 * constructor maps two slots through viewIds, passes the image in slot 1 to the superclass, tags
 * the root and requests a first pass. executeBindings only clears the dirty flags, after which
 * hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class ThumbBinding extends SingleViewBinding {

    public static final SparseIntArray viewIds;
    /**
     * Every bit stays set until the constructor's invalidateAll sets 1.
     */
    public long dirtyFlags = -1;

    public ThumbBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots: the root at 0 and the thumbnail at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private ThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        final ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        view0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Every variable id is accepted and its value ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass consists only of clearing the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        // Slot 1 is cast to ImageView in the private constructor.
        result.put(R.id.iv_thumb, 1);
        return result;
    }

    static {viewIds = buildViewIds();}
}
