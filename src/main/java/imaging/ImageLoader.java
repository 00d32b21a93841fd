package imaging;

import android.view.View;

/**
 * Loads an image or animation into a view.
 */
public final class ImageLoader {

    /** A loaded image or animation, shown once a view is given to it. */
    public interface LoadListener {
        void bind(View view);
    }
}
