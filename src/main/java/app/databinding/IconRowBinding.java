/*
 * Binds a row of two images and two text views, with no variables. Four ids map into a five-slot
 * array, the views go to the base binding, and the root LinearLayout's tag is cleared.
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings only clears the
 * flags, so hasPendingBindings is true from construction until that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

@SuppressWarnings("unchecked")
public final class IconRowBinding extends ImageTextBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids take slots 1 to 4; the root LinearLayout is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_new, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
    }

    /**
     * All bits are set until invalidateAll resets the flags to 0x1.
     */
    public long dirtyFlags = -1;

    public IconRowBinding(@NonNull final View view, @Nullable final DataBindingComponent root) {
        // 5 slots: the root plus the four ids.
        this(view, root, ViewDataBinding.mapBindings(root, view, 5, null, sViewsWithIds));
    }

    // the views are looked up once and shared by the super call and the tag reset
    private IconRowBinding(final View view, final DataBindingComponent root, final Object[] bindings) {

        // The base order is both images, then both texts, so the slots go 1, 4, 2, 3.
        super(root, view, (ImageView) bindings[1],
            (ImageView) bindings[4],
            (TextView) bindings[2],
            (TextView) bindings[3]
        );

        ((LinearLayout) bindings[0]).setTag(null);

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
            // A nonzero value keeps hasPendingBindings true until executeBindings runs.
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
            // Clearing the flags is the whole pass; nothing is bound.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }
}
