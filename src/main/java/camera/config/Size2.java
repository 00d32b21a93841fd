/*
 * Width and height pair, equal by both sides and ordered by area.
 */
package camera.config;

/**
 * Immutable pair of width and height.
 */
public final class Size2 implements Comparable {

    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }


    @Override
    public boolean equals(Object obj) {
        return obj != null
                && (obj == this
                || obj instanceof Size2
                && this.width == ((Size2) obj).width
                && this.height == ((Size2) obj).height);
    }

    @Override
    public int hashCode() {
        // Rotating width by 16 bits makes swapped sizes hash apart: 3x5 gives 196613, 5x3 gives
        // 327683.
        return (width >>> 16 | width << 16) ^ height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    @Override
    public int compareTo(Object o) {
        final Size2 another = (Size2) o;
        // Orders by area, so 4x1 and 2x2 compare as 0 although equals is false.
        return width * height - another.width * another.height;
    }
}
