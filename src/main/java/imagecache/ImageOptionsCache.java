/*
 * A static holder for shared options; each field stays null until a caller builds it.
 */
package imagecache;

import com.bumptech.glide.request.RequestOptions;

/**
 * Image request options built once and shared by every list item that loads with them.
 */
public final class ImageOptionsCache {
    /** The gift panel's prop icons, at the panel's icon size. */
    public static RequestOptions propOptions;

    /**
     * Private, so the class serves only as a static holder.
     */
    private ImageOptionsCache() {
    }
}
