/*
 * Binding for a retry prompt: a FrameLayout root with a failure icon, a description text, a retry
 * container and a retry label, all handed to the OverlayBinding2 base. It carries no variables, so
 * its rebind cycle is only invalidateAll setting one bit and executeBindings clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import binding.BindingTags;

public final class RetryPromptBindingImpl extends OverlayBinding2 {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 come from these ids; the array of 6 adds the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_prompt, 1);
        sViewsWithIds.put(R.id.failed_icon, 2);
        sViewsWithIds.put(R.id.result_desc, 3);
        sViewsWithIds.put(R.id.ly_retry, 4);
        sViewsWithIds.put(R.id.tv_retry, 5);
    }

    public RetryPromptBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private RetryPromptBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base order is icon (2), retry container (4), root frame (0), description (3) and
        // retry label (5).
        super(bindingComponent, view, (ImageView) bindings[2], (RelativeLayout) bindings[4],
                (FrameLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[5]);
        // frame is the root here, so clearing its binding tag covers the only tagged view.
        this.frame.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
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
            // Marks a pending rebind, so hasPendingBindings returns true until executeBindings
            // runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int changedFieldBitPosition, Object changedSource, int fieldLocalId) {
        return false;
    }

}
