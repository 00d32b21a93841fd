/*
 * Binds a gift card to a TranslatableMessage. setPhoto stores the message, sets bit 0 of
 * dirtyFlags and requests a rebind, while invalidateAll sets bit 1. executeBindings takes and
 * clears the flags under the lock; if either bit is set, it reads the message's subtitle and
 * passes it, with the image view, to AvatarLoader.loadImage. mapBindings fills three slots, and
 * only slot 2 comes from the viewIds table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import images.AvatarLoader;
import app.message.TranslatableMessage;
import binding.BindingTags;

public final class GiftBinding extends FrameCardBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        // Slots 0 and 1, the frame and the image, are not in this table.
        sparseArray.put(R.id.gift_view, 2);
    }

    public GiftBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private GiftBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[0], (ConstraintLayout) bindings[2], (ImageView) bindings[1]);
        this.dirtyFlags = -1;
        this.frame.setTag(null);
        this.image.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setPhoto(TranslatableMessage Photo) {
        // Written outside the lock; only the flag update is synchronized.
        this.photo = Photo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 35 matches the id that setVariable dispatches on.
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Other ids return false as not handled.
        if (35 == variableId) {
            this.setPhoto((TranslatableMessage) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flag = 0;
        synchronized (this) {
            flag = this.dirtyFlags;
            // Flags are copied and cleared together, so a setPhoto during loading marks the next
            // pass.
            this.dirtyFlags = 0;
        }
        TranslatableMessage photo = this.photo;
        String subtitle = null;
        // Example: a new binding holds 2; setPhoto raises it to 3, and 3 & 3 is non-zero, so the
        // image is loaded.
        long pending = flag & 3;
        if (pending != 0) {
            // With a null message, subtitle stays null and loadImage is still called with it.
            if (photo != null) {
                subtitle = photo.subtitle;
            }
        }
        if (pending != 0) {
            AvatarLoader.loadImage(this.image, subtitle);
        }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 makes the next pass call loadImage even when no photo was set.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object values, int fieldId) {
        switch (id) {
        }
        return false;
    }
}
