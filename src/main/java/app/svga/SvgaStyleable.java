/*
 * Styleable attribute table for an SVGA image view: each int constant is a position in the
 * six-entry array of attribute ids.
 */
package app.svga;

public final class SvgaStyleable {
    public static final int SVGAImageView_antiAlias = 0;
    public static final int SVGAImageView_autoPlay = 1;
    public static final int SVGAImageView_clearsAfterStop = 2;
    public static final int SVGAImageView_fillMode = 3;
    public static final int SVGAImageView_loopCount = 4;
    public static final int[] SVGAImageView = new int[]{2130968695, 2130968706, 2130968887, 2130969189, 2130969497, 2130969904};
    public static final int SVGAImageView_source = 5;
}
