/*
 * Binds a list header row in which the avatar image gets a click listener that forwards to the
 * bound ChatItemModel. setItem stores the item, sets bit 1 of dirtyFlags and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings takes and clears the flags under lock. When
 * either bit is set, it reuses one HeadItemClick, points it at the item and attaches it to the
 * avatar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garrimex.R;

import chat.ChatItemModel;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class HeadListBinding extends ItemListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Created on the first bind with a non-null item and reused afterwards; only its handler field
     * changes.
     */
    public HeadItemClick itemHandler;
    public long dirtyFlags = -1;

    static {
        // Slot 1, the avatar, is not listed, and its tag is cleared after mapping. Slot 3 is the
        // RecyclerView passed to the parent.
        viewIds.put(R.id.title, 2);
        viewIds.put(com.lanreto.live.chat.R.id.head_list, 3);
    }

    public HeadListBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIds));
    }

    private HeadListBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        super(dataBindingComponent, view, (ImageView) mapBindings[1], (RecyclerView) mapBindings[3], (TextView) mapBindings[2]);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (15 != variableId) {
            variableSet = false;
        } else {
            setItem((ChatItemModel) value);
        }
        return variableSet;
    }

    @Override
    public final void setItem(ChatItemModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatItemModel item = this.item;
        HeadItemClick itemHandlerValue = null;
        // With a null item no handler is taken, so itemHandlerValue stays null and the avatar's
        // listener is cleared. For example, right after construction the flags are 2, so if the
        // item is still null the first pass attaches null.
        if ((dirtyFlags & 3) != 0 && item != null) {
            itemHandlerValue = this.itemHandler;
            if (itemHandlerValue == null) {
                itemHandlerValue = new HeadItemClick();
                this.itemHandler = itemHandlerValue;
            }
            itemHandlerValue.handler = item;
        }
        if ((dirtyFlags & 3) != 0) {
            this.avatarImage.setOnClickListener(itemHandlerValue);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final class HeadItemClick implements View.OnClickListener {
        public ChatItemModel handler;

        @Override
        public void onClick(View view) {
            // Relies on handler being set; executeBindings attaches this listener only after
            // assigning a non-null item.
            this.handler.onAvatarClick();
        }
    }
}
