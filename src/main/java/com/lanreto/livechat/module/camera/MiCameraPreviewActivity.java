/*
 * Shows what the camera screen produced. When preview_type is 2, it plays a looping video from the
 * video_path extra; otherwise it shows the still bitmap left in ImageCache under
 * camera_bitmap_cache. Video playback follows the lifecycle: it resumes and starts in onStart,
 * pauses in onStop, and stops with its prepared listener cleared in onDestroy. The AUTO_SAVE extra
 * is read into autoSave when present.
 */
package com.lanreto.livechat.module.camera;

import android.media.MediaPlayer;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.utility.ImageCache;

import app.databinding.CameraPreviewBinding;

public class MiCameraPreviewActivity extends MiVideoChatActivity<CameraPreviewBinding> implements MediaPlayer.OnPreparedListener {

    public static final int PREVIEW_TYPE_NONE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.camera_preview_layout;
    }

    /**
     * Defaults to 1 (photo) when the extra is absent. Every video-only step checks for 2.
     */
    public int previewType = 1;
    public boolean autoSave = false;

    @Override
    public final void init() {
        previewType = getIntent().getIntExtra("preview_type", 1);
        if (getIntent().hasExtra("AUTO_SAVE")) {
            autoSave = getIntent().getBooleanExtra("AUTO_SAVE", false);
        }
        binding.setRecording(previewType == 2);
        if (previewType == 2) {
            binding.videoPreview.setOnPreparedListener(this);
            binding.videoPreview.setVideoPath(getIntent().getStringExtra("video_path"));
            binding.videoPreview.start();
        } else {
            // The bitmap was put in the cache by the camera screen just before it launched this
            // one.
            binding.switchIcon.setImageBitmap(ImageCache.getInstance().getBitmap("camera_bitmap_cache"));
        }

        binding.setActivity(this);
    }

    @Override
    public final void onDestroy() {
        if (previewType == 2) {
            binding.videoPreview.setOnPreparedListener(null);
            binding.videoPreview.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Looping is set once the player is prepared, so the preview replays until the screen
        // stops.
        mp.setLooping(true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (previewType == 2) {
            binding.videoPreview.resume();
            binding.videoPreview.start();
        }
    }

    @Override
    public final void onStop() {
        if (previewType == 2) {
            binding.videoPreview.pause();
        }
        super.onStop();
    }
}
