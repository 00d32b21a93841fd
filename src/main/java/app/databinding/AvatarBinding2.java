/*
 * Loads an avatar image into the layout's single RoundedImageView from the title string kept by
 * TitleBinding. setTitle, or setVariable with id 3, stores the title, sets bit 1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and calls
 * ImageBindingAdapter.loadImage when bit 1 or bit 2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.ImageBindingAdapter;
import binding.BindingTags;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public final class AvatarBinding2 extends TitleBinding {

    public final RoundedImageView avatarView;
    public long pendingFlags;

    public AvatarBinding2(View view, DataBindingComponent component) {
        // One slot and no id map, because the only bound view is the root itself, which becomes
        // avatarView.
        this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private AvatarBinding2(View view, DataBindingComponent component, Object[] objectArray) {
        super(view, component);
        // Every bit set at first; invalidateAll then resets it to 2.
        this.pendingFlags = -1;
        this.avatarView = (RoundedImageView)objectArray[0];
        this.avatarView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String uid;
        long pFlags;
        // Flags are read and reset in one locked step, so a setTitle that runs during the load
        // sets a fresh bit and triggers another pass.
        synchronized (this) {
            pFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        uid = this.title;

        // Mask 3 covers bit 1 (setTitle) and bit 2 (invalidateAll), so the image loads on the first bind and
        // after each title change.
        if((pFlags & 3) != 0) {
            ImageBindingAdapter.loadImage(this.avatarView, uid, null, null);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 3 is accepted; any other id returns false and leaves the title
        // unchanged. A value that is not a String throws ClassCastException.
        if(3 != variableId) {
            return false;
        }
        else {
            this.setTitle(((String)value));
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.pendingFlags |= 1;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
