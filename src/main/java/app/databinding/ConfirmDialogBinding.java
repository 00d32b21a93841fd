/*
 * Binds a two-button confirmation layout that has no variables: the constructor maps the root and
 * two text buttons, passes the buttons to the base binding, and requests one rebind that only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class ConfirmDialogBinding extends TextPairBinding {

    /**
     * btn_ok lands in slot 1 and btn_not in slot 2; slot 0 is the root frame.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btn_ok, 1);
        sViewsWithIds.put(R.id.btn_not, 2);
    }

    public ConfirmDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Order matters: the btn_not view (slot 2) is the first argument and btn_ok (slot 1) the
        // second.
        super(bindingComponent, view,
              (TextView) bindings[2],
              (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id yet stores nothing, since no variable is kept by this binding.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
        return;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
