/*
 * Lists the material file kinds, each with its extension stored without a leading dot.
 */
package material;

/**
 * The file kinds of downloaded materials, by their file name extension.
 */
public enum FileFormat {
    PNG("png"),
    WEBP("webp"),
    SVGA("svga");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }
}
