/*
 * Picks a camera through the Camera1 API and returns a capturer for it, trying front-facing
 * devices before the rest, or returns null when no device yields one.
 */
package com.lanreto.apprtc;

import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;

public final class CameraCapturerFactory {
    // Prefers a front-facing camera and falls back to any other one.
    public static CameraVideoCapturer createFrontCameraCapturer() {
        // The true argument asks for frames captured to a texture rather than to byte buffers.
        Camera1Enumerator enumerator = new Camera1Enumerator(true);
        CameraVideoCapturer capturer = null;
        String deviceNames[] = enumerator.getDeviceNames();
        for (String device : deviceNames) {
            if (enumerator.isFrontFacing(device)) {
                // A null events handler means camera open, freeze and close events are not
                // reported; a device whose capturer comes back null is skipped and the loop tries
                // the next front-facing one.
                capturer = enumerator.createCapturer(device, null);
                if (capturer != null) {
                    break;
                }
            }
        }

        // Runs only when no front camera gave a capturer; e.g. on a device with a single back
        // camera the first loop finds nothing and this loop returns that camera's capturer.
        if (capturer == null) {
            for (String device : deviceNames) {
                if (!enumerator.isFrontFacing(device)) {
                    capturer = enumerator.createCapturer(device, null);
                    if (capturer != null) {
                        break;
                    }
                }
            }
        }

        if (null == capturer)
            return null;
        return capturer;
    }
}
