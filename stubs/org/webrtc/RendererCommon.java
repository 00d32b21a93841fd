// Stand-in for the WebRTC Android SDK (not served): renderer events, scaling types and the matrix conversion.
package org.webrtc;

import android.graphics.Matrix;

public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    /** A 3x3 android.graphics.Matrix as the column-major 4x4 GL matrix. */
    public static float[] convertMatrixFromAndroidGraphicsMatrix(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return new float[] {
            values[0], values[3], 0, values[6],
            values[1], values[4], 0, values[7],
            0, 0, 1, 0,
            values[2], values[5], 0, values[8],
        };
    }
}
