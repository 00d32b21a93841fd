/*
 * Builds a call screenshot in two stages. The local camera bitmap arrives first and is cached
 * under a fixed key. A one-shot listener on the call manager's preview renderer then supplies the
 * remote frame, or null when no renderer exists. The second stage layers both frames and the
 * container's drawing cache into one bitmap, caches it and posts ScreenshotDisplayTask. Any
 * failure dismisses the popup and logs a capture failure.
 */
package app.videocall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.live.util.OnceFrameListener;
import app.live.util.VideoCallManager;
import analytics.EventLogger;
import camera.CameraRenderer2;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.ImageCache;

import org.webrtc.SurfaceViewRenderer;

public final class ScreenshotCallback implements CameraRenderer2.BitmapCallback {
    public final VideoChatFragment presenter;

    public ScreenshotCallback(VideoChatFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // The bitmap is cached, not passed along, because the inner callback reads both bitmaps
        // back by key.
        ImageCache.getInstance().cache.put("video_selft_bitmap", bitmap);

        VideoCallManager callManager = VideoCallManager.INSTANCE;
        // Once the remote frame arrives, compose it with the local preview and the call layout
        CameraRenderer2.BitmapCallback remoteCallback = new CameraRenderer2.BitmapCallback() {
            @Override
            public final void onBitmapReady(Bitmap bitmap) {
                // A null remote frame leaves only the local image and the layout to compose.
                if (bitmap != null) {
                    ImageCache.getInstance().cache.put("video_remote_bitmap", bitmap);
                }
                VideoChatFragment fragment = ScreenshotCallback.this.presenter;
                int noValue = VideoChatFragment.NO_VALUE;
                try {
                    fragment.binding.container.buildDrawingCache();
                    Bitmap drawingCache = fragment.binding.container.getDrawingCache();
                    // The output takes the drawing cache's size; RGB_565 has no alpha channel.
                    Bitmap screenshot = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(), Bitmap.Config.RGB_565);
                    Bitmap bitmap2 = ImageCache.getInstance().getBitmap("video_selft_bitmap");
                    Bitmap bitmap3 = ImageCache.getInstance().getBitmap("video_remote_bitmap");

                    Canvas canvas = new Canvas(screenshot);
                    canvas.save();
                    // Draw order sets the layering: the remote frame stretched to the full area,
                    // then the local preview, then the view hierarchy on top.
                    if (bitmap3 != null) {
                        canvas.drawBitmap(bitmap3, new Rect(0, 0, bitmap3.getWidth(), bitmap3.getHeight()), new RectF(0.0f, 0.0f, drawingCache.getWidth(), drawingCache.getHeight()), new Paint());
                    }
                    if (bitmap2 != null) {
                        // The preview box starts 10dp from the left, ends at videoLayout's width
                        // and sits 12dp above the bottom. Example: a 1920px cache, a 400px layout
                        // and 12dp = 36px give top 1484 and bottom 1884.
                        canvas.drawBitmap(bitmap2, new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight()), new RectF(DimensionUtils.dpToPx(10), drawingCache.getHeight() - fragment.binding.videoLayout.getHeight() - DimensionUtils.dpToPx(12), fragment.binding.videoLayout.getWidth(), drawingCache.getHeight() - DimensionUtils.dpToPx(12)), new Paint());
                    }
                    canvas.drawBitmap(drawingCache, 0.0f, 0.0f, new Paint());
                    canvas.restore();

                    // The stage bitmaps are dropped here, so only the finished screenshot stays
                    // cached for the display task.
                    ImageCache.getInstance().cache.remove("video_remote_bitmap");
                    ImageCache.getInstance().cache.remove("video_selft_bitmap");
                    if (screenshot != null) {
                        ImageCache.getInstance().cache.put("video_screenshot", screenshot);
                    }

                    fragment.handler.post(new ScreenshotDisplayTask(fragment));

                } catch (Exception exc) {
                    fragment.dismissPopup();
                    EventLogger.logCaptureFail(fragment.contactJid, exc.toString(), false);
                }
            }
        };

        SurfaceViewRenderer svr = callManager.previewRenderer;
        if (svr != null) {
            try {
                // The frame is captured at full scale (1.0f); an error while attaching is silently
                // ignored.
                svr.addFrameListener(new OnceFrameListener(callManager, remoteCallback), 1.0f);
            } catch (Exception unused) {
            }
        } else {
            remoteCallback.onBitmapReady(null);
        }
    }
}
