// Stand-in for the WebRTC Android SDK (not served): the frame listener type of the renderer.
package org.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
