/*
 * Static helpers for building material file paths.
 */
package material;

import java.io.File;

/**
 * Builds the local paths of material files.
 */
public final class ImagePathBuilder {
    private ImagePathBuilder() {
    }

    /** The file name inside the folder. */
    public static String join(String dir, String name) {
        // File inserts the separator, so join("/a", "b") gives "/a/b".
        return new File(dir, name).getPath();
    }

    /** The path with the format's extension added. */
    public static String withExtension(String path, FileFormat format) {
        // The dot is added here, so withExtension("/a/b", WEBP) gives "/a/b.webp".
        return path + "." + format.extension;
    }
}
