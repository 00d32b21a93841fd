/*
 * Holds a change listener and maximum frame width and height.
 */
package camera.config;

public abstract class CameraConfig {

    public interface Listener {
        void onChanged();
    }

    public Listener listener;

    public int maxWidth;

    public int maxHeight;

}
