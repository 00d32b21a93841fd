/*
 * Enumerates the two animation formats, WEBP and SVGA.
 */
package media.format;

public enum AnimationFormat {
    WEBP,
    SVGA
}
