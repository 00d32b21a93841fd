/*
 * Binds a confirm dialog layout rooted in a LinearLayout to ButtonPairBinding, with no bindable
 * variables. The layout has two Buttons (cancel and confirm) and two TextViews (content and
 * title). mapBindings fills a 5-slot array from viewIdMap, the private constructor casts and
 * forwards the four views, and dirtyFlags tracks whether a rebind is pending.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class ConfirmDialogBinding7 extends ButtonPairBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public ConfirmDialogBinding7(View view, DataBindingComponent dataBindingComponent) {
        // Five slots hold the root at 0 and tv_title, tv_content, btn_cancel and btn_confirm at 1
        // to 4.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    // Views found by mapBindings, the root at index 0
    private ConfirmDialogBinding7(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // The Buttons come first, then content and title, so the slots go 3, 4, 2, 1. Casting a
        // plain TextView slot to Button would throw ClassCastException.
        super(dataBindingComponent, view, (Button) bindings[3], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no bound expressions, executing only clears the pending flag.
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
     * Returns false because no observable fields are registered.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Accepts any id without storing its value.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_content, 2);
        viewIdMap.put(R.id.btn_cancel, 3);
        viewIdMap.put(R.id.btn_confirm, 4);
    }
}
