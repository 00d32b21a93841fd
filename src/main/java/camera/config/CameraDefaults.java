/*
 * Supplies the 16:9 aspect ratio used as the default.
 */
package camera.config;

import com.lanreto.livechat.ui.widgets.camera.base.AspectRatio;

public interface CameraDefaults {
    AspectRatio DEFAULT_ASPECT_RATIO = AspectRatio.of(16, 9);
}
