/*
 * Binds a four-view layout rooted in a LinearLayout (title, body, yes, no) to TwoTextBinding7,
 * with no bindable variables. mapBindings fills a 5-slot array from viewIdMap, and the private
 * constructor hands the four TextViews to the superclass. dirtyFlags records only whether a rebind
 * is pending.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class ConfirmBodyBinding extends TwoTextBinding7 {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public ConfirmBodyBinding(View view, DataBindingComponent dataBindingComponent) {
        // Size 5 covers slots 0 to 4: the root plus the four ids in viewIdMap.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    // Views found by mapBindings, the root at index 0
    private ConfirmBodyBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The views are passed in the order body, no, title, yes, which is slot order 2, 4, 1, 3.
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    /**
     * Every id is accepted and ignored.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false because there are no observable fields to react to.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        // The title id is resolved from a different R class than the other three ids.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.lanreto.live.chat.R.id.body, 2);
        viewIdMap.put(com.lanreto.live.chat.R.id.yes, 3);
        viewIdMap.put(com.lanreto.live.chat.R.id.no, 4);
    }
}
