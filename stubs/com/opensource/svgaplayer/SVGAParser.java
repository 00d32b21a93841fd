// Stand-in for the SVGA player's parser (SVGAPlayer-Android is not served): reads the animation file, checks that it is an SVGA file (zip for 1.x, zlib for 2.x) and hands back its entity; it decodes no frames.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * Reads and calls back on the calling thread; the player library parses on a background pool
     * and posts results to the main thread.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        byte[] bytes;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            bytes = null;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (callback == null) {
            return;
        }
        if (bytes == null || !isSvga(bytes)) {
            callback.onError();
            return;
        }
        callback.onComplete(new SVGAVideoEntity(bytes, cacheKey));
    }

    /** SVGA 1.x files are zip archives ("PK\3\4"), SVGA 2.x files zlib streams (0x78 ..). */
    static boolean isSvga(byte[] bytes) {
        if (bytes.length >= 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            return true;
        }
        return bytes.length >= 2 && (bytes[0] & 0xFF) == 0x78 && (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF)) % 31 == 0;
    }
}
