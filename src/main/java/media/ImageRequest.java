/*
 * Pairs an SVGA drawable with the entity it shows; release clears the entity through its clear
 * method.
 */
package media;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * A loaded SVGA animation: the drawable that shows it and the entity it was parsed into.
 * release() lets the entity's data go once the view no longer shows it.
 */
public final class ImageRequest {
    public final SVGADrawable placeholderDrawable;
    public final SVGAVideoEntity placeholder;

    public ImageRequest(SVGADrawable placeholderDrawable, SVGAVideoEntity placeholder) {
        this.placeholderDrawable = placeholderDrawable;
        this.placeholder = placeholder;
    }

    public void release() {
        // With no entity, release does nothing, so it can be called on a request built without
        // one.
        if (placeholder != null) {
            placeholder.clear();
        }
    }
}
