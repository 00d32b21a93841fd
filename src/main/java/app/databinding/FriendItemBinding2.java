/*
 * Binds a card whose title text view is refreshed when a FriendsPlaceholder is set as variable 27
 * or when the binding is invalidated. setVariable stores the value in frameContent, sets dirty bit
 * 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings reads and clears the
 * flags under the lock. If either bit is set, it passes null text to BindingAdapters.setText for
 * the title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import binding.BindingTags;

import com.lanreto.livechat.module.friends.FriendsPlaceholder;

public final class FriendItemBinding2 extends FrameBinding4 {

    public long dirtyFlags = -1;

    public FriendItemBinding2(View root, DataBindingComponent bindingComponent) {
        // Two slots and no id table: slot 0 is the card root and slot 1 the title view, both found
        // by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped before the superclass is constructed.
    private FriendItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        final CardView view0 = (CardView) bindings[0];
        view0.setTag(null);
        ((TextView) titleView).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh, so the first pass updates the title.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        boolean dirty = true;
        switch (index) {
            case 27:
                // The cast throws ClassCastException for any other type; null is stored as it is.
                this.frameContent = (FriendsPlaceholder) variable;
                synchronized(this) {
                    dirtyFlags = (dirtyFlags | 1);
                }
                // Observers hear of property 27 before the rebind is scheduled.
                notifyPropertyChanged(27);
                requestRebind();
                return true;
            default:
                // Unknown ids return false and leave everything unchanged.
                dirty = false;
        }
        return dirty;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the same lock keeps a concurrent setVariable from losing its bit.
            this.dirtyFlags = 0;
        }
        // Bit 1 from setVariable and bit 2 from invalidateAll both lead to the text update.
        if ((dirtyFlags & 3) != 0) {
            // The text passed is null whichever bit triggered the pass.
            BindingAdapters.setText((TextView) this.titleView, null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
