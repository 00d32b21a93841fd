/*
 * Binds a two-action sign-in layout with no variables. mapBindings fills three slots, the cancel
 * and sign_in TextViews in slots 1 and 2 go to the base, and the root LinearLayout's tag is
 * cleared. After construction, invalidateAll sets bit 0x1 and requests a rebind; executeBindings
 * clears that bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

/**
 * No variables are bound; executeBindings() only resets the dirty flags.
 */
public final class SignInBinding extends ViewPairBinding {

    /**
     * Both ids map to the slots passed to the base, so R.id.cancel fills the base's first TextView
     * parameter and R.id.sign_in the second.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.cancel, 1);
        sViewIds.put(R.id.sign_in, 2);
    }

    public SignInBinding(View root, DataBindingComponent nearest) {
        this(nearest, root, mapBindings(nearest, root, 3, null, sViewIds));
    }
    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((android.widget.TextView) bindings[1])
            , ((android.widget.TextView) bindings[2])
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, because 0x1 is the only bit in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is accepted and dropped, so setVariable returns true even for ids this layout
        // does not know.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
