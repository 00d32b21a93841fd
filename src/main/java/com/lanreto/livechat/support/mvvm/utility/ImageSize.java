/*
 * Holds an immutable square target size, which can be made only through createAtLeastSize.
 */
package com.lanreto.livechat.support.mvvm.utility;

/**
 * A size an image is loaded at: the decoded image is kept at least this many pixels on each side.
 */
public final class ImageSize {

    public final int width;
    public final int height;

    /**
     * Private, so every instance is square; for example, createAtLeastSize(168) gives 168 by 168.
     */
    private ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A square size of side pixels that the loaded image must at least fill. */
    public static ImageSize createAtLeastSize(int side) {
        return new ImageSize(side, side);
    }
}
