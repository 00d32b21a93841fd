/*
 * Binding for a layout with a ConstraintLayout root holding views with ids iv_screen_shot and
 * tv_support; the TextView and the root go to the superclass. No variables are bound: setVariable
 * accepts every id without storing it, onFieldChange never reports a change, and executeBindings
 * only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class SupportBinding extends TextRowBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public SupportBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root, 1 is iv_screen_shot, and 2 is tv_support.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    // The view tree is mapped once and the result shared by the super call and the body.
    private SupportBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // This superclass takes the view first and the binding component last; slot 2 is the text
        // view, slot 0 the root, and slot 1 is not passed on.
        super(view, (TextView) bindings[2]
        , (ConstraintLayout) bindings[0], bindingComponent);
        ((ConstraintLayout) contentView).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        return true;
    }

    static {
        final SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_screen_shot, 1);
        viewIdMap.put(R.id.tv_support, 2);


        viewIds = viewIdMap;
    }
}
