/*
 * Registered with a WebRTC EglRenderer; after its single delivery it posts follow-up work to the
 * owning VideoCallManager's main-looper handler.
 */
package app.live.util;

import android.graphics.Bitmap;

import camera.CameraRenderer2;

import org.webrtc.EglRenderer;

import tasks.DispatchRunnable;

/**
 * 只把第一帧的位图交给回调一次。
 */
public final class OnceFrameListener implements EglRenderer.FrameListener {
    public final VideoCallManager manager;
    public final CameraRenderer2.BitmapCallback listener;

    public boolean delivered;

    public OnceFrameListener(VideoCallManager videoCallManager, CameraRenderer2.BitmapCallback videoBitmapCallback) {
        this.manager = videoCallManager;
        this.listener = videoBitmapCallback;
        this.delivered = false;
    }

    @Override
    public final void onFrame(final Bitmap bitmap) {
        if (this.delivered) {
            return;
        }
        // The flag is set before the callback runs, so every later frame returns at the first
        // check.
        delivered = true;
        listener.onBitmapReady(bitmap);
        // A DispatchRunnable built with code 10 and this listener is posted to the manager's
        // handler, so it runs on the main thread after onFrame returns.
        manager.handler.post(new DispatchRunnable(10, OnceFrameListener.this, this));
    }
}
