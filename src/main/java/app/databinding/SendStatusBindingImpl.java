/*
 * Binding for a FrameLayout root with a sending progress bar and a send_failed view; only the
 * ContentLoadingProgressBar reaches the ProgressBarBinding base. No data is bound: the
 * constructor's invalidateAll sets mDirtyFlags to 1 and schedules a rebind, whose executeBindings
 * simply resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import binding.BindingTags;

public final class SendStatusBindingImpl extends ProgressBarBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // sending maps to slot 1 and send_failed to slot 2 of a three-slot array.
        sViewsWithIds.put(R.id.sending, 1);
        sViewsWithIds.put(R.id.send_failed, 2);
    }

    public SendStatusBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private SendStatusBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1, the sending view, must be a ContentLoadingProgressBar or the cast throws.
        super(bindingComponent, view, (ContentLoadingProgressBar) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int changedFieldBitPosition, Object changedSource, int fieldLocalId) {
        return false;
    }

}
