/*
 * Binding for a layout whose FrameLayout root holds a shadow view and a progress TextView, both
 * passed to the superclass. Nothing is bound from data: setVariable accepts any id without storing
 * it, and onFieldChange never reports a change. executeBindings only clears the flag that
 * invalidateAll sets, so hasPendingBindings is true just between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class ProgressOverlayBinding2 extends DividerBinding {
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 1 before
     * any binding pass.
     */
    public long dirtyFlags = -1L;

    public ProgressOverlayBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root, 1 the view with id shadow, and 2 the one with id
        // tv_progress.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    // The view tree is mapped once and the result shared by the super call and the body.
    private ProgressOverlayBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order and argument order match here: the shadow view comes before the text view.
        super(bindingComponent, view,
                (View) bindings[1],
                (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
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
        viewIdMap.put(R.id.shadow, 1);
        viewIdMap.put(R.id.tv_progress, 2);

        viewIds = viewIdMap;
    }
}
