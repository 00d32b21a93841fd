/*
 * Binds a failure-and-retry layout with no variables: it maps the prompt row, failure icon,
 * description, retry row, refresh image, retry text and loading frame into slots 1 to 7 and the
 * root frame into slot 0. Seven of these, including the root, go to the base binding, and the
 * refresh image is only cast. Binding passes only clear the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

/**
 * 占位View
 */

public final class RetryViewBinding extends ContentLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins non-zero so the binding reports pending work until the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ly_prompt, 1);
        sViewsWithIds.put(R.id.failed_icon, 2);
        sViewsWithIds.put(R.id.result_desc, 3);
        sViewsWithIds.put(R.id.ly_retry, 4);
        sViewsWithIds.put(R.id.img_refresh, 5);
        sViewsWithIds.put(R.id.tv_retry, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }

    public RetryViewBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private RetryViewBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Unlike most layouts here, the root frame at slot 0 is also passed, as the fifth
        // argument.
        super(bindingComponent, view,
              (ImageView) bindings[2],
              (FrameLayout) bindings[7],
              (LinearLayout) bindings[1],
              (RelativeLayout) bindings[4],
              (FrameLayout) bindings[0],
              (TextView) bindings[3],
              (TextView) bindings[6]);
        // the refresh icon has no field in the base binding but is still type-checked
        ImageView refreshIcon = (ImageView) bindings[5];
        bottomFrame.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Sets the flags to 1 and requests a rebind; the resulting pass clears them without
        // touching any view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is reported as handled though nothing is stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
        return;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
