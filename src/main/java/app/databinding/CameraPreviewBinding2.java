/*
 * Wires the close and flash icons of a camera preview screen to actions on the preview activity.
 * The constructor builds two ActionListener objects, each with this class as handler and with ID 1
 * or 2. executeBindings attaches them only on a full rebind, which is dirty bit 4. A click arrives
 * in onPositionClicked: ID 1 finishes the activity, and ID 2 may save the cached camera bitmap to
 * the gallery, then returns RESULT_OK and finishes. Both paths read mActivity when the click
 * happens and do nothing while it is null, so setActivity must be called first.
 */
package app.databinding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.camera.MiCameraPreviewActivity;
import com.lanreto.livechat.utility.ImageCache;
import com.lanreto.livechat.utility.MediaUtils;

import java.io.IOException;

import app.click.ActionListener;
import binding.BindingTags;

public final class CameraPreviewBinding2 extends CameraPreviewBinding implements ActionListener.ActionHandler {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached to the close icon; its ID 1 selects the finish branch of onPositionClicked.
     */
    public final ActionListener cameraCallback;
    public long mDirtyFlags;
    /**
     * Attached to the flash icon; its ID 2 selects the save-and-return branch.
     */
    public final ActionListener saveCallback;

    public CameraPreviewBinding2(View view, DataBindingComponent bindingComponent) {
        // Five slots: the root, the two icons found by tag, then videoView at 3 and imageView at
        // 4.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private CameraPreviewBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed out of order: the image view (slot 4) comes before the video view (slot
        // 3).
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (VideoView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find the two icons.
        this.closeIcon.setTag(null);
        this.flashIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.cameraCallback = new ActionListener(this, 1);
        this.saveCallback = new ActionListener(this, 2);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; bit 1 tracks the activity.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // ID 16 sets the activity. ID 26 is unboxed as a Boolean and then dropped, which throws
        // NullPointerException on null. Any other ID returns false.
        if (16 == i) {
            setActivity((MiCameraPreviewActivity) obj);
            return true;
        } else if (26 != i) {
            return false;
        } else {
            ((Boolean) obj).booleanValue();
            return true;
        }
    }

    @Override // app.databinding.CameraPreviewBinding
    public void setActivity(MiCameraPreviewActivity miCameraPreviewActivity) {
        this.mActivity = miCameraPreviewActivity;
        synchronized (this) {
            // Sets only bit 1, which does not reattach the listeners. The new activity still takes
            // effect, because each click reads mActivity when it happens.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override // app.databinding.CameraPreviewBinding
    public void setRecording(boolean z) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The listeners never change after construction, so they are attached only on the
        // full-rebind bit and not on every activity change.
        if ((j & 4) != 0) {
            this.closeIcon.setOnClickListener(this.cameraCallback);
            this.flashIcon.setOnClickListener(this.saveCallback);
        }
    }

    @Override // app.click.ActionListener.ActionHandler
    public void onPositionClicked(int i) {
        // Action 1 finishes the activity; action 2 may save the photo, then returns RESULT_OK and
        // finishes.
        if (i != 1) {
            if (i == 2) {
                MiCameraPreviewActivity miCameraPreviewActivity = this.mActivity;
                if (miCameraPreviewActivity != null) {
                    if (miCameraPreviewActivity.autoSave) {
                        // The file name is the current time in milliseconds followed by ".jpg".
                        String str = System.currentTimeMillis() + ".jpg";
                        Bitmap bitmap = ImageCache.getInstance().getBitmap("camera_bitmap_cache");
                        // Skips the save when the cache holds no bitmap or the bitmap has been
                        // recycled; the code below still returns RESULT_OK.
                        if (!(bitmap == null || bitmap.isRecycled())) {
                            try {
                                MediaUtils.saveImageToGallery(MiApp.instance, bitmap, Bitmap.CompressFormat.JPEG, str);
                                Toast.makeText(miCameraPreviewActivity, miCameraPreviewActivity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
                            } catch (IOException unused) {
                                // A failed write shows the save_fail message instead of passing
                                // the IOException on.
                                Toast.makeText(miCameraPreviewActivity, miCameraPreviewActivity.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Reached whether autoSave was off, the bitmap was missing, or the save
                    // succeeded or failed.
                    miCameraPreviewActivity.setResult(Activity.RESULT_OK);
                    miCameraPreviewActivity.finish();
                }
            }
        } else {
            // MiCameraPreviewActivity is a subtype of MiVideoChatActivity, so the same field
            // serves here.
            MiVideoChatActivity miVideoChatActivity = this.mActivity;
            if (miVideoChatActivity != null) {
                miVideoChatActivity.finish();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
