/*
 * Binds a MediaMessage to an image view by handing the message's body string to AvatarLoader as
 * the image address. Two slots are mapped with no id table: slot 0 is the root frame and slot 1
 * the image. setVariable with id 35 stores the message and sets dirty bit 1, and invalidateAll
 * sets bit 2. executeBindings clears the bits under the lock and loads the image when either was
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.message.MediaMessage;
import binding.BindingTags;
import images.AvatarLoader;

public final class AvatarUrlBinding extends FrameImageBinding {
    public long mDirtyFlags;

    public AvatarUrlBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private AvatarUrlBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view,
                (FrameLayout) objArr[0], (ImageView) objArr[1]);
        this.mDirtyFlags = -1;
        this.frameContainer.setTag(null);
        this.imageView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String url;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MediaMessage mediaMessage = this.viewModel;
        long changedFlags = 3 & dirtyFlags;
        // A null message still reaches AvatarLoader.load, with a null url.
        if (changedFlags == 0 || mediaMessage == null) {
            url = null;
        } else {
            url = mediaMessage.body;
        }
        // The image is loaded again on every pass with bit 1 or 2 set, even when the body string
        // is unchanged.
        if (changedFlags != 0) {
            AvatarLoader.load(this.imageView, url);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (35 != i) {
            return false;
        }
        // Any value that is neither null nor a MediaMessage throws ClassCastException.
        this.viewModel = (MediaMessage) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        requestRebind();
        return true;
    }
}
