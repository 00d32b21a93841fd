/*
 * A concrete SendStatusBinding for a sent media message: the image view shows the message body
 * through AvatarLoader.loadMedia, beside a SendStateView. The message arrives through
 * setVariable(35), which sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings reads and clears the flags under the lock and reloads the image when either bit
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.message.MediaMessage;
import binding.BindingTags;
import images.AvatarLoader;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.adapter.SendStateView;

/**
 * Binds a MediaMessage body to an image beside a send state view.
 */
public final class SendStateBinding4 extends SendStatusBinding {

    /**
     * Maps layout view ids to binding slots for mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        // The send-state view goes to slot 2, which the constructor casts to SendStateView.
        sparseintarray.put(R.id.send_state, 2);
    }

    /**
     * Bits of pending work, read and written only inside synchronized(this).
     */
    public long dirtyFlags;

    public SendStateBinding4(View view, DataBindingComponent bindingComponent) {
        // Slot 1 is the image with no id entry, so only slot 2 is mapped; size 3 covers 0 to 2.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private SendStateBinding4(View view, DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, view, (SendStateView) views[2], (ImageView) views[1]);
        // All ones once super returns; the invalidateAll call below narrows it to bit 2.
        this.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        this.avatar.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setVariable that lands while
            // the image loads therefore marks a new rebind instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MediaMessage mediamessage = this.sendViewModel;
        // Bit 1 marks a new message and bit 2 the first bind.
        long mask = flags & 3L;
        String body = null;
        if (mask != 0L && mediamessage != null) {
            // A null message leaves body null, and that null is still passed to the loader.
            body = mediamessage.body;
        }
        // Example: after setVariable alone the flags are 1, and 1 & 3 is 1, so the image loads.
        // With no pending bits the mask is 0 and nothing reloads.
        if (mask != 0L) {
            AvatarLoader.loadMedia(this.avatar, body);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the image to load again on rebind.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int light, Object item) {
        // Variable id 35 is the message; other ids are refused.
        if (35 == light) {
            // Stored before the flag is set, so the rebind that follows reads the new message.
            this.sendViewModel = (MediaMessage) item;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(35);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        return false;
    }
}
