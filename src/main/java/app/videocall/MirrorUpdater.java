/*
 * Sets the local preview's mirroring and the frame source's capturing flag from whether the active
 * camera faces front.
 */
package app.videocall;

import android.hardware.Camera;

import app.live.util.SnapshotFrameFilter;
import app.live.util.VideoCallManager;

import org.webrtc.SurfaceViewRenderer;

public final class MirrorUpdater implements Runnable {
    @Override
    public final void run() {
        try {
            VideoCallManager manager = VideoCallManager.INSTANCE;
            // Defaults to true. It becomes false only when camera info exists, cameraId is in
            // range, and that camera is not front-facing; for example, id 1 with two infos, where
            // info 1 faces back, gives false.
            boolean isCamera = true;
            Camera.CameraInfo[] cameraInfos = manager.cameraInfos;
            if (cameraInfos != null) {
                int cameraId = manager.cameraId;
                if (cameraId >= 0 && cameraId <= cameraInfos.length - 1
                        && cameraInfos[cameraId].facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    isCamera = false;
                }
            }

            SurfaceViewRenderer localRender = manager.localRenderer;
            if(localRender!=null) {
                localRender.setMirror(isCamera);
            }
            SnapshotFrameFilter frameSource = manager.frameSource;
            if(frameSource!=null) {
                frameSource.capturing = isCamera;
            }
        } catch (Exception e) {
            // Errors are printed and not rethrown, so the posting handler keeps running.
            e.printStackTrace();
        }
    }
}
