/*
 * Binds a title bar with no variables: back icon, title, confirm icon and confirm text map to
 * slots 1 to 4, and the root constraint layout at slot 0 is passed to the base binding with them.
 * Binding passes have nothing to set and only zero the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class TitleBarBinding extends AvatarInfoBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, non-zero, so work is pending from construction.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_confirm, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    public TitleBarBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private TitleBarBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order is back icon (1), confirm icon (3), root (0), confirm text (4), title
        // (2).
        super(bindingComponent, view,
              (AppCompatImageView) bindings[1],
              (ImageView) bindings[3],
              (ConstraintLayout) bindings[0],
              (TextView) bindings[4],
              (TextView) bindings[2]);
        rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true until the empty
        // pass runs.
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
        // Reports every id as handled without storing anything.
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
