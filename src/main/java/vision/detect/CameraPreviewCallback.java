/*
 * Marker interface that adds nothing to Camera.PreviewCallback.
 */
package vision.detect;

import android.hardware.Camera;

public interface CameraPreviewCallback extends Camera.PreviewCallback {
}
