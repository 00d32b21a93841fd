// Stand-in for the camera preview view (a device): start and stop open and close it for the callbacks; no frames.
package com.lanreto.livechat.ui.widgets.camera;

import android.content.Context;
import android.widget.FrameLayout;

import com.lanreto.livechat.ui.widgets.camera.base.AspectRatio;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public abstract static class Callback {
        public void onCameraOpened() {
        }

        public void onCameraClosed() {
        }

        public void onPreviewFrame(int width, int height, int rotation, byte[] data) {
        }

        public void onCameraReset() {
        }
    }

    public interface ControllerCallback {
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    public boolean adjustViewBounds;
    public AspectRatio aspectRatio;
    public int facing;
    public int flash;

    public CameraView(Context context) {
        super(context);
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
    }

    public void setAspectRatio(AspectRatio ratio) {
        this.aspectRatio = ratio;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public boolean isCameraOpened() {
        return opened;
    }

    public void start() {
        opened = true;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraOpened();
        }
    }

    public void stop() {
        if (!opened) {
            return;
        }
        opened = false;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraClosed();
        }
    }
}
