/*
 * Binds an icon row layout with no variables. The constructor maps six slots by id, passes four
 * views to the parent and requests a rebind. Binding only sets and clears dirtyFlags under the
 * object's lock, and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import net.garrimex.R;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class ItemIconBinding extends ProfileHeaderBinding {
    /**
     * Slots 1 to 5 are the icon, title, content, arrow and detail link. Slot 0 is the root, which
     * is why mapBindings is given 6.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.icon, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.content, 3);
        viewIds.put(com.lanreto.live.chat.R.id.arrow_right, 4);
        viewIds.put(com.lanreto.live.chat.R.id.to_detail, 5);
    }

    public ItemIconBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIds));
    }

    private ItemIconBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        // The parent takes content (slot 3) first, then icon (1), title (2) and the detail view
        // (5).
        super(dataBindingComponent, view, (TextView) mapBindings[3], (RoundedImageView) mapBindings[1], (TextView) mapBindings[2], (TextView) mapBindings[5]);
        ImageView imageView = (ImageView) mapBindings[4];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 marks the one pending rebind; executeBindings clears it without updating any
            // view.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
