/*
 * Binds a two-button dialog rooted in a FrameLayout to TwoTextBinding7 using four TextViews:
 * title, description, left action and right action. There are no bindable variables. mapBindings
 * fills a 5-slot array from viewIdMap, the private constructor forwards the views, and dirtyFlags
 * records only whether a rebind is pending.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class DialogTwoButtonBinding extends TwoTextBinding7 {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public DialogTwoButtonBinding(View view, DataBindingComponent dataBindingComponent) {
        // Five slots: the root at 0 and the four mapped views at 1 to 4.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    // Views found by mapBindings, the root at index 0
    private DialogTwoButtonBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The order is description, left, right, title, i.e. slots 2, 3, 4, 1. This differs from
        // ConfirmBodyBinding's order even though both extend TwoTextBinding7.
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    /**
     * Any id is accepted and discarded.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Nothing depends on variables, so only the flag is reset.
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
        // Schedules a rebind so that executeBindings runs and clears the flag set above.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_desc, 2);
        viewIdMap.put(R.id.tv_left, 3);
        viewIdMap.put(R.id.tv_right, 4);
    }
}
