// Stand-in for the SVGA player's animation entity (SVGAPlayer-Android is not served): the file's bytes and cache key; clear() lets them go.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public byte[] data;
    public final String cacheKey;

    public SVGAVideoEntity(byte[] data, String cacheKey) {
        this.data = data;
        this.cacheKey = cacheKey;
    }

    public void clear() {
        data = null;
    }

    /** Frames per second and frame count of the animation; the stand-in decodes no frames. */
    public int FPS = 20;
    public int frames = 0;
}
