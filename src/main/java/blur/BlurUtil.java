package blur;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in place: a box blur of the given radius, run horizontally then vertically.
 */
public final class BlurUtil {
    private BlurUtil() {
    }

    /** Returns the blurred bitmap (the given one when it is mutable, else a mutable copy). */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        pass(pixels, tmp, w, h, radius, 1, w);
        pass(tmp, pixels, h, w, radius, w, 1);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * One direction: for each of the lines (lineStep apart) averages the 2r+1 pixels around each
     * position (step apart), clamped at the ends.
     */
    private static void pass(int[] src, int[] dst, int length, int lines, int r, int step, int lineStep) {
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[base + clamp(i, length) * step];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int x = 0; x < length; x++) {
                dst[base + x * step] = (int) ((a / window) << 24 | (red / window) << 16 | (g / window) << 8 | (b / window));
                int out = src[base + clamp(x - r, length) * step];
                int in = src[base + clamp(x + r + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
