/*
 * Binds a reward dialog layout that has no data variables. The constructor finds the title,
 * content, get-coins button and close image and hands them to the base class. The binding methods
 * only keep the pending flag consistent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class CoinRewardDialogBinding extends ButtonImageTextBinding {
    public static final SparseIntArray rewardIds;
    public long pendingFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        rewardIds = array;
        array.put(R.id.tv_title, 1);
        rewardIds.put(R.id.tv_content, 2);
        rewardIds.put(R.id.get_coins, 3);
        rewardIds.put(R.id.iv_close, 4);
    }

    public CoinRewardDialogBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, rewardIds));
    }

    // Receives the views found by mapBindings, indexed as in rewardIds
    private CoinRewardDialogBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (Button) bindings[3], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], component);
        // invalidateAll at the end of the constructor immediately replaces this -1 with 1.
        this.pendingFlags = -1L;

        ((FrameLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, binding only clears the flag that invalidateAll
            // set.
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int pos) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }
}
