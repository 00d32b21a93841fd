/*
 * Binds one chat-list row to a ChatContact: the constructor maps the views into slots and hands
 * them to the base binding, setting variable 8 marks bit 1, and invalidateAll resets the flags to
 * bit 2. Each executeBindings takes and clears the flags under the lock and, if either bit was
 * set, shows or hides the status text from the unread count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.contact.ChatContact;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import net.garrimex.R;

import binding.BindingTags;

public final class ChatListItemBinding extends AvatarBinding4 {

    /**
     * Slots 2 to 7 are located by these IDs; slots 0 and 1 are not listed and come from the views'
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work until the first Y pass clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(com.lanreto.live.chat.R.id.online_status, 3);
        sViewsWithIds.put(com.lanreto.live.chat.R.id.user_name, 4);
        sViewsWithIds.put(com.lanreto.live.chat.R.id.iv_vip, 5);
        sViewsWithIds.put(com.lanreto.live.chat.R.id.last_message, 6);
        sViewsWithIds.put(com.lanreto.live.chat.R.id.message_time, 7);
    }

    public ChatListItemBinding(View view, DataBindingComponent bindingComponent) {
        // Eight slots, 0 through 7, one per view passed to the base constructor.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private ChatListItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
            (FrameLayout) bindings[0],
            (RoundedImageView) bindings[2],
            (ImageView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (RoundedImageView) bindings[3],
            (TextView) bindings[1],
            (TextView) bindings[4]);
        container.setTag(null);
        statusText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Runs after the views are assigned; it sets bit 2 and requests a rebind so the first pass
        // sets the status text's visibility.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final ChatContact localItem;
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        localItem = this.item;
        int visibility = View.VISIBLE;
        // Mask 3 is bit 1 or bit 2; after invalidateAll dirty is 2, 2 & 3 = 2, so visibility is
        // recomputed.
        final long itemDirty = dirty & 3L;
        if (itemDirty != 0L) {
            // the status text is hidden while nothing is unread
            final boolean noUnread = (localItem != null ? localItem.unreadCount : 0) == 0;
            if (itemDirty != 0L)
                dirty |= noUnread ? 8L : 4L;
            if (noUnread) {
                // INVISIBLE rather than GONE, so the hidden text keeps its space in the layout.
                visibility = View.INVISIBLE;
            }
        }
        if ((dirty & 3L) != 0L) {
            statusText.setVisibility(visibility);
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
        // Only id 8 is accepted; any other id returns false and leaves the flags unchanged.
        if (8 == variableId) {
            this.item = (ChatContact) variable;
            synchronized (this) {
                // OR keeps a pending full-rebind bit from invalidateAll.
                this.mDirtyFlags = this.mDirtyFlags | 1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
        return;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }
}
