package app.beauty;

/**
 * Draws the beauty lookup table's source image unchanged into the framebuffer that the colour
 * filter reads as its table.
 */
public final class SkinBeautyParams extends GPUFilter {
}
