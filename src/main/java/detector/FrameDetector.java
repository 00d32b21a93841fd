// Stand-in for the ML Kit face detector (not served): no face model here; a frame of one plain colour (a blank camera frame) holds no face, any other picture counts as one face, its box the area that differs from the corner.
package detector;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import detection.DetectionListener;
import imagedata.ImageFrame;
import vision.detect.VisionDetector;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * The result list holds at most one Rect. The listener is only stored here, and prepare does
 * nothing.
 */
public final class FrameDetector extends VisionDetector<List<Object>> {
    public final DetectionListener listener;
    public Closeable detector = () -> { };

    public FrameDetector(DetectionListener listener) {
        this.listener = listener;
    }

    public void prepare() {
    }

    @Override
    public Task<List<Object>> detectInImage(ImageFrame imageFrame) {
        Bitmap bitmap = imageFrame.bitmap;
        int width = imageFrame.width;
        int height = imageFrame.height;
        // Bitmap frames compare colours; camera frames (NV21) compare the luminance plane.
        int corner = bitmap != null ? bitmap.getPixel(0, 0) : imageFrame.buffer.get(0);
        // box stays null when every pixel equals the corner, which gives an empty list.
        Rect box = null;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Buffer frames are read row by row over the first width*height values, so the
                // buffer must hold at least that many or get throws.
                int value = bitmap != null ? bitmap.getPixel(x, y) : imageFrame.buffer.get(y * width + x);
                if (value != corner) {
                    if (box == null) {
                        box = new Rect(x, y, x + 1, y + 1);
                    } else {
                        // union(x, y) only widens the bounds to reach the point. Example: box
                        // (2,3)-(3,4) and point (5,7) become (2,3)-(5,7).
                        box.union(x, y);
                    }
                }
            }
        }
        List<Object> faces = new ArrayList<>();
        if (box != null) {
            faces.add(box);
        }
        // The result is a Task that has already completed, so the whole scan above runs
        // synchronously on the calling thread.
        return Tasks.forResult(faces);
    }
}
