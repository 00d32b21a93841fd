// Stand-in for the ML Kit face detector (not served): every frame is reported as holding no face.
package detector;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import detection.DetectionListener;
import imagedata.ImageFrame;
import vision.detect.VisionDetector;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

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
        return Tasks.forResult(Collections.emptyList());
    }
}
