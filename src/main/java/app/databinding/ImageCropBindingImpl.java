/*
 * Binds the image-crop screen's views. It wires the back and confirm image views to click
 * listeners. On confirm, it crops a square from the activity's bitmap and writes it as JPEG to the
 * activity's output URI. The constructor maps the views, clears their tags, creates two
 * ActionListener callbacks with ids 1 and 2, and marks the binding dirty. executeBindings then
 * attaches those callbacks once flag 0x2 is set. Clicks come back through onPositionClicked, which
 * reads the current activity at click time, so setActivity only stores the field and requests a
 * rebind.
 */
package app.databinding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.camera.MiImageCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.AppGlobals;
import binding.BindingTags;
import app.click.ActionListener;
import com.lanreto.livechat.utility.IoUtils;

public final class ImageCropBindingImpl extends ImageCropBinding implements ActionListener.ActionHandler {
  /**
   * Maps the ids of the image and crop views to fixed slots 3 and 4 of the five-slot bindings
   * array.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.imageView, 3);
    viewIds.put(R.id.cropView, 4);
  }

  public final ActionListener mCallback11;
  public final ActionListener mCallback12;

  public ImageCropBindingImpl(View view, DataBindingComponent bindingComponent) {
    // Five slots: 0 is the root ConstraintLayout, 1 and 2 are the two clickable image views, and 3
    // and 4 are the image and crop views.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIds));
  }

  private ImageCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.lanreto.livechat.module.camera.CropView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        );
    // Tags used to locate views while mapping are cleared so they do not stay on the views
    // afterwards.
    this.backImage.setTag(null);
    this.confirmImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    mCallback11 = new ActionListener(this, 1);
    mCallback12 = new ActionListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so only 0x2 is pending; that bit makes executeBindings attach
        // the click listeners.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only variable id 16, the activity, is handled; any other id returns false so the caller
      // knows it was not applied.
      if (16 == variableId) {
          setActivity((com.lanreto.livechat.module.camera.MiImageCropActivity) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setActivity(com.lanreto.livechat.module.camera.MiImageCropActivity activity) {
    this.activity = activity;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and reset under the lock, so a change made while binding schedules another
    // pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // The activity bit 0x1 causes no view update here, because the click handlers read
        // this.activity when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImage.setOnClickListener(mCallback11);
            this.confirmImage.setOnClickListener(mCallback12);
        }
  }

    private void onBackClick() {
        com.lanreto.livechat.module.camera.MiImageCropActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // With no activity set, the back click does nothing.
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    private void onConfirmClick() {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        com.lanreto.livechat.module.camera.MiImageCropActivity activity = this.activity;
        android.graphics.Bitmap activityBitmap = null;
        // activity.bitmap != null
        boolean activityBitmapJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // If the activity or its bitmap is null, the click is ignored and the screen stays open.
        if (activityJavaLangObjectNull) {
            activityBitmap = activity.bitmap;

            activityBitmapJavaLangObjectNull = (activityBitmap) != (null);
            if (activityBitmapJavaLangObjectNull) {
                cropAndFinish(activity, activityBitmap);
            }
        }
    }

    private static void cropAndFinish(MiImageCropActivity activity, Bitmap activityBitmap) {
        int width = activityBitmap.getWidth();
        int height = activity.bitmap.getHeight();
        int viewWidth = activity.binding.cropView.getWidth();
        int viewHeight = activity.binding.cropView.getHeight();
        // The bitmap is scaled to fill the view and centered; map the crop
        // rectangle from view coordinates back to bitmap pixels.
        double offsetX = 0.0;
        double scale;
        double offsetY;
        // Picks the scale that makes the bitmap cover the view, with the overflowing axis centred.
        // Example: a 1000x500 bitmap in a 400x400 view gives 400000 versus 200000, so the else
        // branch runs: scale 0.8, offsetX (800-400)/2 = 200.
        if (width * viewHeight < height * viewWidth) {
            scale = viewWidth * 1.0 / width;
            offsetY = (height * scale - viewHeight) / 2.0;
        } else {
            scale = viewHeight * 1.0 / height;
            offsetY = 0.0;
            offsetX = (width * scale - viewWidth) / 2.0;
        }
        RectF cropRect = activity.binding.cropView.getCropRect();
        float left = cropRect.left;
        // Only left and top get the centring offset, and the side comes from the crop rect's width
        // alone, so the result is always square. Continuing the example, a rect with left 100, top
        // 50 and right 300 gives x = 300/0.8 = 375, top 62 and size 250.
        int top = (int) ((cropRect.top + offsetY) / scale);
        int size = (int) ((cropRect.right - left) / scale);
        Bitmap cropped = Bitmap.createBitmap(activity.bitmap, (int) ((left + offsetX) / scale), top, size, size);
        Uri outputUri = activity.outputUri;
        if (outputUri != null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            OutputStream out = null;
            try {
                out = AppGlobals.appContext.getContentResolver().openOutputStream(outputUri);
                if (out != null) {
                    // The whole JPEG at quality 100 is built in memory first, then written in one
                    // call.
                    cropped.compress(Bitmap.CompressFormat.JPEG, 100, buffer);
                    out.write(buffer.toByteArray());
                    // RESULT_OK is set only after the write succeeds. A null URI, a null stream or
                    // an IOException leaves the result unset, but the activity still finishes.
                    activity.setResult(Activity.RESULT_OK);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(out);
                IoUtils.closeQuietly(buffer);
            }
        }
        activity.finish();
    }

  @Override
    public final void onPositionClicked(int sourceId) {
        // Source ids match those given to mCallback11 (1, back) and mCallback12 (2, confirm); any
        // other id is ignored.
        switch(sourceId) {
            case 1: {
                onBackClick();
                break;
            }
            case 2: {
                onConfirmClick();
                break;
            }
        }
  }

  // 0x1: activity changed, 0x2: click listeners need binding
  public long mDirtyFlags = 0xffffffffffffffffL;
}
