package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

/**
 * Binds the setting row layout: seven views (slot 0 is the root row), no bound variables, so every
 * rebind only clears the dirty flags.
 */
@SuppressWarnings("unchecked")
public final class SettingItemBinding extends ItemInfoBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root, so ids
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topDivider, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_left, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.bottomDivider, 6);
    }

    /**
     * Starts with every bit set so the first hasPendingBindings check reports pending work before invalidateAll narrows it to
     * the single flag.
     */
    public long dirtyFlags = -1;

    public SettingItemBinding(@NonNull final View view, @Nullable final DataBindingComponent root) {
        // The 7 passed to mapBindings is the slot count: the root plus the six ids mapped above.
        this(view, root, ViewDataBinding.mapBindings(root, view, 7, null, sViewsWithIds));
    }

    // the views are looked up once and shared by the super call and the tag reset
    private SettingItemBinding(final View view, final DataBindingComponent root, final Object[] bindings) {

        // Argument order follows the base constructor, not slot order: slot 6 is the bottom
        // divider and slot 1 the top divider.
        super(root, view, (View) bindings[6], (ImageView) bindings[2], (AppCompatImageView) bindings[5], (LinearLayout) bindings[0], (View) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);

        infoLayout.setTag(null);

        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and Y write them with.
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
            // Bit 0x1 is the only flag this binding uses; setting it forces one full rebind.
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
        // No observable fields are bound, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }
}
