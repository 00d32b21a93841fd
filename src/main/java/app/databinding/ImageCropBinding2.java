package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.lanreto.livechat.module.camera.CropView;
import com.lanreto.livechat.module.camera.MiImageCropActivity;

import binding.BindingTags;

/**
 * Binding of image_crop_layout: the crop view with its back, rotate and confirm buttons, and the
 * activity that shows it.
 */
public final class ImageCropBinding2 extends ImageCropBinding {

    public long mDirtyFlags = -1L;

    public ImageCropBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ImageCropBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (CropView) bindings[3], (ImageView) bindings[4]);
        this.backImage.setTag(null);
        this.confirmImage.setTag(null);
        this.cropView.setTag(null);
        this.rotateImage.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            setActivity((MiImageCropActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setActivity(MiImageCropActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
