/*
 * Binds a message send-status FrameLayout that holds a progress bar and two images, all found by
 * ID and handed to the base class. No variable is bound, so setVariable accepts any ID.
 * invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class SendStatusBinding2 extends LoadingBinding4 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public SendStatusBinding2(View view, DataBindingComponent bindingComponent) {
        // Four slots: the root, then sending at 1, send_failed at 2 and send_sensitive at 3.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SendStatusBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The progress bar in slot 1 is passed last, after the failed image (slot 2) and the
        // sensitive image (slot 3).
        super(bindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[3], (ContentLoadingProgressBar) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under BindingTags.dataBinding.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sending, 1);
        sViewsWithIds.put(R.id.send_failed, 2);
        sViewsWithIds.put(R.id.send_sensitive, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Returns true for every ID, even though nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags here makes hasPendingBindings false again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
