/*
 * Loads an SVGA animation from a file when it is subscribed to as an RxJava single. It opens the
 * file for the parser and computes an MD5 hex key of the contents to pass as the parser's cache
 * key. It then hands the parser a CacheCallback that wraps the emitter, so the parser's outcome
 * becomes the single's ImageRequest or error. If hashing fails, the key is null and decoding still
 * goes ahead. If opening the file or starting the decode throws, the single fails with an
 * IllegalArgumentException.
 */
package cache.file;

import android.content.Context;

import app.remote.RequestHelper;

import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import media.ImageRequest;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;

public final class CachedFileSource implements SingleOnSubscribe<ImageRequest> {
    public final File file;
    public final Context context;

    public CachedFileSource(File file, Context context) {
        super();
        this.file = file;
        this.context = context;
    }

    @Override
    public final void subscribe(SingleEmitter<ImageRequest> emitter) {
        File file = this.file;
        try {
            // This stream is handed to the parser unread.
            FileInputStream inputStream = new FileInputStream(file);
            final SVGAParser svga = new SVGAParser(context);
            String cacheKey;
            // The MD5 of the file contents, as hex, serves as the cache key.
            try {
                final MessageDigest md = MessageDigest.getInstance("MD5");
                // Hashing reads through a second stream, so inputStream stays at the start of the
                // file for the parser.
                InputStream is = new FileInputStream(file);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = is.read(buffer)) > 0) {
                    md.update(buffer, 0, read);
                }
                is.close();
                final byte[] hash = md.digest();
                final StringBuffer hexString = new StringBuffer(hash.length * 2);
                // Each byte becomes two hex digits, high nibble first, so byte 0xA3 picks
                // HEX_CHARS[10] and then HEX_CHARS[3], and a 16-byte digest gives 32 characters.
                // Masking with 0xF0 before the shift keeps a negative byte from sign-extending
                // into a negative index.
                for (int i = 0, l = i + hash.length; i < l; i++) {
                    char high = RequestHelper.HEX_CHARS[(0xF0 & hash[i]) >> 4];
                    char low = RequestHelper.HEX_CHARS[0x0F & hash[i]];
                    hexString.append(high).append(low);
                }
                cacheKey = hexString.toString();
            } catch (Throwable ex) {
                cacheKey = null;
            }
            CacheCallback callback = new CacheCallback((SingleEmitter) emitter);
            svga.decodeFromInputStream(inputStream, cacheKey, callback, true);
        } catch (Exception e) {
            IllegalArgumentException ex = new IllegalArgumentException();
            emitter.onError(ex);
        }
    }
}
