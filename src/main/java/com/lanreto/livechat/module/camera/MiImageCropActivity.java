/*
 * Loads the captured bitmap from ImageCache under camera_bitmap_cache into the rotate image view,
 * and reads the optional output URI from the intent.
 */
package com.lanreto.livechat.module.camera;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.utility.ImageCache;

import app.databinding.ImageCropBinding;

public class MiImageCropActivity extends MiVideoChatActivity<ImageCropBinding> {

    public Bitmap bitmap;

    public Uri outputUri;

    @Override
    public final int getLayoutId() {
        return R.layout.image_crop_layout;
    }

    @Override
    public final void init() {
        binding.setActivity(this);
        this.bitmap = ImageCache.getInstance().getBitmap("camera_bitmap_cache");
        // finish only schedules the close, so the rest of init still runs with a null bitmap.
        if (bitmap == null) {
            finish();
        }
        // The URI stays null unless the camera screen passed extra_output_uri.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("extra_output_uri")) {
            this.outputUri = getIntent().getParcelableExtra("extra_output_uri");
        }
        binding.rotateImage.setImageBitmap(bitmap);
    }
}
