/*
 * Binds a user item layout, passing its root FrameLayout and name text view to the superclass,
 * with no bound data. The constructor maps three slots, type-checks the icon, clears the
 * container's tag, stores itself on the root and invalidates. executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import net.garrimex.R;

import binding.BindingTags;

public final class UserItemBinding extends FrameTextBinding4 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // This id comes from the net.garrimex R class while user_name comes from the app's own, so
        // both must exist.
        VIEW_IDS.put(R.id.icon, 1);
        VIEW_IDS.put(com.lanreto.live.chat.R.id.user_name, 2);
    }

    public UserItemBinding(View view, DataBindingComponent component) {
        // Size 3 covers the root at slot 0 plus the two ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, VIEW_IDS));
    }

    private UserItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (FrameLayout) objects[0], (TextView) objects[2]);
        // only checks the view type
        RoundedImageView icon = (RoundedImageView) objects[1];
        // Clears the tag on the superclass's container field before this binding is stored on the
        // root.
        container.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings, which only resets the flag, since this layout sets no view
        // from data.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }
}
