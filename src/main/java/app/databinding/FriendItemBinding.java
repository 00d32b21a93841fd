/*
 * Binds a friend row made of an icon and a text view, with no variables. The constructor maps the
 * two ids into a three-slot array with the root, hands the views to the base binding, tags the
 * root view with this binding and invalidates. executeBindings only clears the flags, and
 * setVariable and onFieldChange have no effect on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

@SuppressWarnings("unchecked")
public final class FriendItemBinding extends TextImageBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout; these ids take slots 1 and 2.
        sViewsWithIds.put(R.id.friend_icon, 1);
        sViewsWithIds.put(R.id.friend_content, 2);
    }

    /**
     * Starts fully dirty until invalidateAll sets the flags to 0x1.
     */
    public long dirtyFlags = -1;

    public FriendItemBinding(@NonNull final View view, @Nullable final DataBindingComponent root) {
        // 3 slots: the root plus the two mapped ids.
        this(view, root, ViewDataBinding.mapBindings(root, view, 3, null, sViewsWithIds));
    }

    // the views are looked up once and shared by the super call and the tag reset
    private FriendItemBinding(final View view, final DataBindingComponent root, final Object[] bindings) {

        // Unlike the sibling bindings, this base constructor takes the root view first and the
        // binding component last.
        super(view, (ImageView) bindings[1],
            (TextView) bindings[2], root
        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Code holding only the root view can fetch this binding with getTag on the same key.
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
            // Sets the only flag and asks for a rebind through requestRebind.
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
            // Nothing is bound, so clearing the flags is the whole pass; hasPendingBindings then
            // returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id while keeping nothing.
        return true;
    }
}
