// Stand-in for rastermill's FrameSequence (AOSP's native GIF/WebP decoder, not served): reads the stream and checks that it is a GIF; it decodes no frames.
package android.support.rastermill;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FrameSequence {
    private final int width;
    private final int height;

    private FrameSequence(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A sequence for a GIF stream ("GIF87a"/"GIF89a" and its logical screen size); null for anything else. */
    public static FrameSequence decodeStream(InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("stream must not be null");
        }
        byte[] head;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            head = out.toByteArray();
        } catch (IOException e) {
            return null;
        }
        if (head.length < 10 || head[0] != 'G' || head[1] != 'I' || head[2] != 'F'
                || head[3] != '8' || (head[4] != '7' && head[4] != '9') || head[5] != 'a') {
            return null;
        }
        int width = (head[6] & 0xFF) | ((head[7] & 0xFF) << 8);
        int height = (head[8] & 0xFF) | ((head[9] & 0xFF) << 8);
        return new FrameSequence(width, height);
    }
}
