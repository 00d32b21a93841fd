/*
 * Binds a retry prompt made of a description and two action text views, with no variables. Three
 * ids fill a four-slot array with the root FrameLayout, and the texts go to the base binding in
 * slot order. The binding is then stored on the root and invalidated, and executeBindings only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

@SuppressWarnings("unchecked")
public final class RetryStateBinding extends TripleTextAltBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root FrameLayout; these ids take slots 1 to 3.
        sViewsWithIds.put(R.id.tv_desc, 1);
        sViewsWithIds.put(R.id.view_retry, 2);
        sViewsWithIds.put(R.id.view_skip, 3);
    }

    /**
     * Starts fully dirty; invalidateAll then narrows it to the single 0x1 flag.
     */
    public long dirtyFlags = -1;

    public RetryStateBinding(@NonNull final View view, @Nullable final DataBindingComponent root) {
        // 4 slots: the root plus the three ids.
        this(view, root, ViewDataBinding.mapBindings(root, view, 4, null, sViewsWithIds));
    }

    // the views are looked up once and shared by the super call and the tag reset
    private RetryStateBinding(final View view, final DataBindingComponent root, final Object[] bindings) {

        // Here the base order matches slot order: 1, 2, 3.
        super(root, view, (TextView) bindings[1], (TextView) bindings[2],
            (TextView) bindings[3]
        );

        ((FrameLayout) bindings[0]).setTag(null);

        // Stored under the shared key so that getTag with that key on the root view returns this
        // binding.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only flag and asks the framework for a rebind through requestRebind.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
        final int localFieldId,
        @NonNull final Object object,
        final int fieldId
    ) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id while keeping nothing.
        return true;
    }
}
