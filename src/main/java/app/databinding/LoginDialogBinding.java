/*
 * Binds a login dialog with a title, a body text, and cancel and login texts inside a root
 * FrameLayout. mapBindings fills five slots from sViewsWithIds, and the private constructor passes
 * the four texts to QuadTextBinding. No variables are bound, so the dirty flag only records that a
 * rebind is pending until executeBindings clears it.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class LoginDialogBinding extends QuadTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // The title id comes from the net.garrimex R class, and the other three ids from the app's
        // own R class.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.lanreto.live.chat.R.id.body, 2);
        sViewsWithIds.put(com.lanreto.live.chat.R.id.cancel, 3);
        sViewsWithIds.put(com.lanreto.live.chat.R.id.login, 4);
    }

    public LoginDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LoginDialogBinding(View root, DataBindingComponent bindingComponent, Object[] objects) {
        // QuadTextBinding receives the body, cancel and login texts first and the title last,
        // which is not slot order. Keep this order matched to that constructor's parameters.
        super(bindingComponent, root, (TextView) objects[2], (TextView) objects[3], (TextView) objects[4], (TextView) objects[1]);
        FrameLayout frameLayout = (FrameLayout) objects[0];
        frameLayout.setTag(null);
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
            // Set to 1 so that hasPendingBindings reports work until executeBindings runs.
            // requestRebind then schedules that run.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int variableId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so a caller is never told that a variable was rejected.
        return true;
    }
}
