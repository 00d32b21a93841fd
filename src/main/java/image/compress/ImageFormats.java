/*
 * A shared list of the extensions the compressor accepts.
 */
package image.compress;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The image file extensions (lower case, without the dot) that the compressor handles.
 */
public final class ImageFormats {
    /**
     * Matching is exact, so an extension must be lower case without the dot: "png", not ".PNG".
     */
    public static final ArrayList<String> formats = new ArrayList<>(Arrays.asList("jpg", "jpeg", "png", "webp"));

    private ImageFormats() {
    }
}
