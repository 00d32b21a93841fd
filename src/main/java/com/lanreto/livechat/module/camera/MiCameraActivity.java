/*
 * Runs the in-app camera screen. It opens and closes a CameraRenderer with the activity lifecycle,
 * and it turns the capture button's tap, long-press start and release into tasks queued through
 * the renderer's runOnDraw. A captured frame comes back through onBitmapReady, is left in the
 * shared ImageCache, and opens either the crop screen or the preview screen. onActivityResult then
 * passes their outcome back to this screen's caller and finishes. A slide-up material panel lists
 * stickers, whose downloads report through downloadListener and uiHandler so the matching row can
 * refresh. Intent extras read in init decide recording mode, cropping and the output location.
 */
package com.lanreto.livechat.module.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.audio.MuxerWrapper;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;
import com.lanreto.livechat.ui.widgets.BeautyView;
import com.lanreto.livechat.ui.widgets.LBEToast;
import com.lanreto.livechat.utility.AlphaArrayUpdateListener;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.ImageCache;
import com.lanreto.livechat.utility.UIHelper;
import com.lanreto.livechat.utility.VisibilityToggleListener;

import app.AppGlobals;
import app.databinding.BeautyListBinding;
import app.databinding.CameraActivityBinding;
import app.databinding.FrameStateBinding;
import app.databinding.MaterialBinding;
import app.live.util.StickerLoader;
import app.live.util.VideoCallManager;

import camera.CameraRenderer;
import camera.CameraRenderer2;
import camera.SetActivityTask;
import camera.ShutdownTask;
import camera.StartPipelineTask;
import media.audio.EglManager;

import adapter.ChatThreadState;
import adapter.BaseAdapter;
import adapter.ViewHolder;
import download.DownloadListener;
import download.DownloadTask;
import material.MaterialCache;
import download.MaterialDownloadTask;

import app.io.Logger2;
import beauty.BeautyFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MiCameraActivity extends MiVideoChatActivity<CameraActivityBinding> implements View.OnClickListener, BeautyView.GraduatedChangedListener, MuxerWrapper.RecordingListener, CameraRenderer2.BitmapCallback {

    /**
     * Created in init from the preview view, so it is null before init runs. onResume opens it,
     * onPause closes it and onDestroy releases it.
     */
    public CameraRenderer cameraManager;

    /**
     * Registered on the capture button in init. Each callback queues work through runOnDraw
     * instead of calling the renderer directly.
     */
    public final CaptureButton.CaptureListener captureListener = new CaptureButton.CaptureListener() {
        @Override
        public void onCapture() {
            // The next drawn frame is read back and handed to onBitmapReady.
            cameraManager.runOnDraw(new SetActivityTask(cameraManager, MiCameraActivity.this));
        }

        @Override
        public void onRecordStart() {
            // Each recording gets a new file in videoFolder, named by the current time in
            // milliseconds plus .mp4.
            String path = new File(videoFolder, System.currentTimeMillis() + ".mp4").getPath();
            cameraManager.runOnDraw(new StartPipelineTask(cameraManager, MiCameraActivity.this, path));
        }

        @Override
        public void onRecordEnd() {
            EglManager manager = cameraManager.eglManager;
            // One stop at a time: the task clears the field once it has run.
            if (manager.shutdownTask == null) {
                manager.shutdownTask = new ShutdownTask(cameraManager);
                cameraManager.runOnDraw(manager.shutdownTask);
            }
        }
    };
    /**
     * Local path of the chosen sticker, or null for none. Sticker rows compare against it to draw
     * their selected state, and the none tile in FixImageAdapter resets it.
     */
    public String selectedStickerPath = null;

    public BeautyListBinding panelBinding;
    public AnimatorSet panelAnimator;

    public final ArrayList cachedItems = new ArrayList();
    /**
     * onGraduatedChanged reads this list by slider index and casts each entry to BeautyFilter.
     */
    public final ArrayList filterItems = new ArrayList();

    /**
     * Refreshed by the sticker click handler and by download messages. The handler skips the
     * refresh while this is null.
     */
    public ChatThreadState stickerAdapter;

    /**
     * When true, a captured photo goes to the crop screen instead of the preview screen.
     */
    public boolean needCrop = false;
    public Uri outputUri = null;
    /**
     * Set from the intent. 2 turns on recording mode and 1 turns off long-press on the capture
     * button; it stays 0 when absent.
     */
    public int requestType = 0;
    /**
     * Evaluated once at class load from the app's files directory. videoFolder uses it unless the
     * intent supplies videoFileFolder.
     */
    public static final String VIDEO_CACHE_DIR = AppGlobals.appContext.getFilesDir() + "/VideoCache/";
    public String videoFolder = VIDEO_CACHE_DIR;
    /**
     * Static, so it is shared across instances. onActivityResult reports it for request 2 on
     * success and otherwise deletes that file and clears the path.
     */
    public static String recordedVideoPath = null;
    /**
     * Bound to the main looper, so view and adapter updates triggered by download callbacks run on
     * the main thread. Message 1 hides the hint; 1050 and 1051 carry the material URL as obj.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                binding.hintView.setVisibility(View.GONE);
            }
            if (msg.what == 1050) { // sticker download finished
                if (stickerAdapter != null) {
                    // The download listener only posts URLs already present in downloadPositions,
                    // so this lookup finds the row position recorded by StickerAdapter.bind.
                    int position = (int) downloadPositions.get((String) msg.obj);
                    stickerAdapter.notifyItemChanged(position);
                }
            } else if (msg.what == 1051) { // sticker download failed
                LBEToast.createToast(AppGlobals.appContext, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.camera_layout;
    }

    @Override
    public final void init() {
        // Extras are optional. Without them the defaults stand: the shared video folder, request
        // type 0, no crop and no output URI.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("videoFileFolder")) {
                videoFolder = getIntent().getStringExtra("videoFileFolder");
            }

            requestType = extras.getInt("requestType", 0);
            needCrop = extras.getBoolean("extra_need_crop", false);
            if (extras.containsKey("extra_output_uri")) {
                outputUri = (Uri) extras.getParcelable("extra_output_uri");
            }
        }

        if (requestType == 2) {
            // Any exception from configuring the microphone source is printed and does not stop
            // init.
            try {
                MediaRecorder mRecorder = new MediaRecorder();
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        cameraManager = new CameraRenderer(binding.preview);
        binding.setActivity(this);
        binding.setRecording(requestType == 2);
        // Long press, which starts recording, is allowed in every mode except type 1.
        binding.captureButton.setSupportLongPress(requestType != 1);
        binding.captureButton.setCaptureButtonListener(captureListener);
        // Posts message 1, which hides the hint after 3000 ms. onDestroy removes it if it is still
        // pending.
        uiHandler.sendEmptyMessageDelayed(1, 3000);

        StickerLoader.getInstance().load(this, new CameraResultObserver(this));
        // If a video call's local renderer view exists, it is detached from its parent and the
        // call manager is released.
        if (VideoCallManager.INSTANCE.localRenderer != null) {
            if (VideoCallManager.INSTANCE.localRenderer.getParent() != null) {
                ((ViewGroup)VideoCallManager.INSTANCE.localRenderer.getParent()).removeView(VideoCallManager.INSTANCE.localRenderer);
            }
            VideoCallManager.INSTANCE.release();
        }
        // Assigned before the download listener, which reads it, is registered. Anything that
        // reads downloadPositions before this, such as the handler, would hit null.
        downloadPositions = new HashMap<>();
        // The listener list is guarded by the MaterialCache class lock, the same lock onDestroy
        // takes to remove this listener.
        synchronized (MaterialCache.class) {
            MaterialCache.listeners.add(downloadListener);
        }
    }

    public final boolean isPanelVisible() {
        return binding.materialPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing while a previous toggle is still animating, so taps cannot stack conflicting
     * animations. isVisible captures the state at the start. When showing, the panel becomes
     * visible as the animation starts. When hiding, it goes GONE only at the end, so it stays
     * drawn while it slides out.
     */
    public final void togglePanel() {
        if (panelAnimator != null && panelAnimator.isRunning()) {
            return;
        }
        panelAnimator = new AnimatorSet();
        boolean isVisible = isPanelVisible();
        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(AnimationHelper.slideTranslation(binding.materialPanel, 600, isVisible));
        animators.add(AnimationHelper.slideTranslation(binding.closeButton, 60, !isVisible));
        animators.add(AnimationHelper.slideTranslation(binding.stickerButton, 60, !isVisible));
        animators.add(AnimationHelper.slideTranslation(binding.captureButton, 60, !isVisible));
        View[] views = {binding.closeButton, binding.stickerButton, binding.captureButton};
        // Button alpha runs 0 to 1 when the panel was visible (the panel hides and the buttons
        // fade in), and 1 to 0 when the panel is being shown.
        ValueAnimator animator = ValueAnimator.ofFloat(isVisible ? 0.0f : 1.0f, isVisible ? 1.0f : 0.0f);
        animator.addUpdateListener(new AlphaArrayUpdateListener(views));
        animator.addListener(new VisibilityToggleListener(!isVisible, views));
        animator.setDuration(300);
        animators.add(animator);
        panelAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!isVisible) {
                    binding.materialPanel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isVisible) {
                    binding.materialPanel.setVisibility(View.GONE);
                }
            }
        });
        panelAnimator.playTogether(animators);
        // The set's 300 ms applies to every child, including the slide animations.
        panelAnimator.setDuration(300);
        panelAnimator.start();
    }

    /**
     * Clicks here only close the panel: either the panel's own close button, or the sticker button
     * while the panel is open. Any other click does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == panelBinding.closeButton) {
            if (isPanelVisible()) {
                togglePanel();
            }
        } else {
            if (isPanelVisible()) {
                if (view == binding.stickerButton) {
                    togglePanel();
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        cameraManager.closeCamera();
    }

    @Override
    public final void onResume() {
        super.onResume();
        cameraManager.openCamera();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        uiHandler.removeMessages(1);
        synchronized (MaterialCache.class) {
            MaterialCache.listeners.remove(downloadListener);
        }
        cameraManager.release();
    }

    @Override
    public final void onBackPressed() {
        if (isPanelVisible()) {
            togglePanel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The slider position i indexes filterItems. Positions past the end and null entries are
     * ignored; otherwise the renderer gets the filter path from the item's sticker.
     */
    @Override
    public final void onGraduatedChanged(int i) {
        if (this.filterItems != null && i < this.filterItems.size()) {
            BeautyFilter item = (BeautyFilter) this.filterItems.get(i);
            if (item != null) {
                this.cameraManager.setFilterPath(item.sticker.stickerPath);
                applyFilterItem(item);
            }
        }
    }

    /**
     * Returns if no renderer exists yet; otherwise it sets six beauty types on the renderer in a
     * fixed order.
     */
    public final void applyFilterItem(BeautyFilter beautyFilterItem) {
        if (this.cameraManager == null) {
            return;
        }
        this.cameraManager.setBeautyType(6);
        this.cameraManager.setBeautyType(7);
        this.cameraManager.setBeautyType(3);
        this.cameraManager.setBeautyType(5);
        this.cameraManager.setBeautyType(1);
        this.cameraManager.setBeautyType(4);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Request 2 returns the video path and its length in seconds: for example, a videoLength
        // of 4500 gives 4. Every OK result closes this screen.
        if (i2 == Activity.RESULT_OK) {
            Intent intent2;
            if (i == 2) {
                intent2 = new Intent();
                intent2.putExtra("camera_result_type", 2);
                intent2.putExtra("camera_video_path", recordedVideoPath);
                intent2.putExtra("camera_video_length", videoLength / 1000);
                setResult(Activity.RESULT_OK, intent2);
            } else if (i == 1) {
                intent2 = new Intent();
                intent2.putExtra("camera_result_type", 1);
                setResult(Activity.RESULT_OK, intent2);
            } else if (i == 4) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        } else if (i == 2) {
            File file = new File(recordedVideoPath);
            file.delete();
            recordedVideoPath = null;
        }
    }

    public final Logger2 logger = new Logger2(getClass().getSimpleName() );

    /**
     * Passes the frame to the next screen through ImageCache under camera_bitmap_cache, the key
     * both the crop and preview activities read. Crop uses request 4 and preview uses request 1,
     * matching the branches in onActivityResult.
     */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        ImageCache.getInstance().cache.put("camera_bitmap_cache", bitmap);
        if (needCrop) {
            Uri uri = this.outputUri;
            Intent intent2 = new Intent(this, MiImageCropActivity.class);
            intent2.putExtra("extra_output_uri", uri);
            startActivityForResult(intent2, 4);
            return;
        }
        Intent intent3 = new Intent(this, MiCameraPreviewActivity.class);
        intent3.putExtra("preview_type", 1);
        startActivityForResult(intent3, 1);
    }

    public long videoLength = 0;

    /**
     * Binds drawable ids into the fix image item layout. spanCount and selectable are pushed as
     * binding variables before the base bind.
     */
    public final class FixImageAdapter extends BaseAdapter<Integer, FrameStateBinding> {
        public final int spanCount;
        public final boolean selectable;

        public FixImageAdapter(int spanCount) {
            this.spanCount = spanCount;
            selectable = true;
        }

        @Override
        public final int getLayoutId() {
            return R.layout.fix_image_item;
        }

        @Override
        public final int getVariableId() {
            return 50;
        }

        @Override
        public final void bind(final ViewHolder<FrameStateBinding> holder, final Integer item) {
            holder.binding.setProgressValue(spanCount);
            holder.binding.setLoading(selectable);
            super.bind(holder, item);
            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the none drawable has click behaviour. It clears the sticker choice and
                    // redraws the panel list.
                    if (item == R.drawable.ic_none) {
                        selectedStickerPath = null;
                        panelBinding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Each bind records the URL-to-position entry that download messages later use to refresh just
     * that row. The thumbnail URL serves both as the download key and as the source of the local
     * path.
     */
    public final class StickerAdapter extends BaseAdapter<VCProto$Material, MaterialBinding> {

        @Override
        public final int getLayoutId() {
            return R.layout.sticker_item;
        }

        @Override
        public final int getVariableId() {
            return 33;
        }

        @Override
        public final void bind(final ViewHolder<MaterialBinding> holder, final VCProto$Material item) {
            final int position = holder.getAdapterPosition();
            // The selected state and the click handler below both compare the local path.
            holder.binding.setShowDivider(TextUtils.equals(toLocalPath(item.thumbnail), selectedStickerPath));
            holder.binding.setShowMore(false);
            holder.binding.setShowText(false);
            // The image shows once the material is downloaded, and the badge shows while
            // MaterialCache reports it cached.
            holder.binding.setShowImage(UIHelper.hasDownloaded(item.thumbnail));
            downloadPositions.put(item.thumbnail, position);
            holder.binding.setShowBadge(MaterialCache.getInstance().isCached(item.thumbnail));
            super.bind(holder, item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For downloaded material, tapping the selected one clears the choice, and
                    // tapping any other selects it and scans its directory. For material not yet
                    // downloaded, a download starts only if it is not cached and the network is
                    // up; offline, the click returns without refreshing.
                    if (UIHelper.hasDownloaded(item.thumbnail)) {
                        if (TextUtils.equals(toLocalPath(item.thumbnail), selectedStickerPath)) {
                            selectedStickerPath = null;
                            panelBinding.recyclerView.getAdapter().notifyDataSetChanged();
                        } else {
                            selectedStickerPath = toLocalPath(item.thumbnail);
                            File file = new File(selectedStickerPath);
                            if (file.isDirectory()) {
                                for (File f : file.listFiles()) {
                                    // Names ending in 2.sticker are skipped: face.sticker passes,
                                    // face2.sticker does not.
                                    if (f.getName().endsWith(".sticker") && !f.getName().endsWith("2.sticker")) {
                                        // the matching sticker file is looked up but not applied here
                                        f.getAbsolutePath();
                                    }
                                }
                            }
                        }
                    } else {
                        if (!MaterialCache.getInstance().isCached(item.thumbnail)) {
                            if (!DimensionUtils.isNetworkAvailable(MiApp.instance)) {
                                return;
                            }
                            MaterialCache.getInstance().download(item.thumbnail);
                        }
                    }
                    // Redraws every row, so both the old and the new selection update.
                    stickerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Maps an http or https URL to its MaterialCache local path. Anything else, including null,
     * empty or an already-local path, is returned unchanged, so both kinds compare equal with
     * selectedStickerPath.
     */
    public static String toLocalPath(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            MaterialCache.getInstance().getLocalPath(url);
            String root = MaterialCache.getInstance().getLocalPath(url);
            return root;
        } else {
            return url;
        }
    }
    /**
     * Null until init. Keys are material URLs and values are adapter positions. It is filled
     * during bind and read by the download listener and the handler.
     */
    public HashMap<String, Integer> downloadPositions;
    public DownloadListener downloadListener;

    {
        // Registered with the material downloader in init and removed in onDestroy.
        downloadListener = new DownloadListener() {

            // Only URLs bound in this screen's sticker list are forwarded, through uiHandler on
            // the main thread, with the URL as the message object.
            @Override
            public void onComplete(DownloadTask task) {
                if (downloadPositions.containsKey(((MaterialDownloadTask) task).url)) {
                    uiHandler.sendMessage(uiHandler.obtainMessage(1050, ((MaterialDownloadTask) task).url));
                }
            }

            @Override
            public void onError(DownloadTask task, Throwable cause) {
                if (downloadPositions.containsKey(((MaterialDownloadTask) task).url)) {
                    uiHandler.sendMessage(uiHandler.obtainMessage(1051, ((MaterialDownloadTask) task).url));
                }
            }
        };
    }

    /**
     * Gives every item 9 dp on the left and right, so neighbouring items sit 18 dp apart.
     */
    public final class SpacingDecoration extends RecyclerView.ItemDecoration {

        public final int spacing;

        public SpacingDecoration() {
            spacing = DimensionUtils.dpToPx(MiApp.instance, 9);
        }

        @Override
        public final void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, v, parent, state);
            outRect.right = outRect.left = spacing;
        }
    }
}
