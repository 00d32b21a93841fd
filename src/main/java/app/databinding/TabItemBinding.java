/*
 * Binding for a layout with a ConstraintLayout root, a tab_text TextView and a badge view; only
 * the text view reaches the superclass. Nothing is bound from data: setVariable accepts every id
 * without storing it, onFieldChange never reports a change, and executeBindings only clears the
 * bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class TabItemBinding extends ViewPairBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public TabItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root, 1 is tab_text, and 2 is badge.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    // The view tree is mapped once and the result shared by the super call and the body.
    private TabItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Only slot 1 is passed on; the root's tag is cleared below, and the badge in slot 2 is
        // not kept.
        super(view, (TextView) bindings[1], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        viewIdMap.put(R.id.tab_text, 1);
        viewIdMap.put(R.id.badge, 2);


        viewIds = viewIdMap;
    }
}
