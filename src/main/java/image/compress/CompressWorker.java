/*
 * Holds image compression settings and creates uniquely named cache files for compressed output.
 * createCacheFile resolves a cache directory once and stores it in cacheDir so later calls reuse
 * it. It prefers a subfolder of the external cache and falls back to the internal cache.
 * CompressOptions carries the values the constructor copies.
 */
package image.compress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lanreto.livechat.MiApp;

import java.io.File;
import java.util.ArrayList;

public final class CompressWorker implements Handler.Callback {

    public final String suffix;
    public final int quality;

    /**
     * Empty or null means not yet resolved; createCacheFile fills it in on first use.
     */
    public String cacheDir;

    public CompressWorker(CompressOptions options) {

        ArrayList paths = options.paths;
        cacheDir = options.cacheDir;
        suffix = options.suffix;
        quality = options.quality;
        final Handler handler = new Handler(Looper.getMainLooper(), this);
    }

    public final File createCacheFile(Context context, String extSuffix) {

        File result;
        if (TextUtils.isEmpty(cacheDir)) {
            File outFile = context.getExternalCacheDir();

            if (outFile != null) {
                result = new File(outFile, "luban_disk_cache");
                // mkdirs returns false when the folder already exists, so an existing directory is
                // still accepted; only a missing path or one that is not a directory is rejected.
                if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                    result = null;
                }
            } else {
                Log.isLoggable("Luban", Log.ERROR);
                result = null;
            }
            // When no cache directory could be made, the internal cache directory is used.
            if (result == null) {
                result = context.getCacheDir();
            }
            cacheDir = result.getAbsolutePath();
        }

        // The name is the cache dir, the current millis, a random number from 0 to 999 with no
        // separator, "_thumbnail" and the suffix. For example, with millis 1000 and random 42 the
        // name ends in /100042_thumbnail.jpg when extSuffix is empty.
        StringBuilder longSB = new StringBuilder();
        longSB.append(cacheDir)
                .append("/")
                .append(System.currentTimeMillis())
                .append((int) (Math.random() * 1000))
                .append("_thumbnail")
                .append(TextUtils.isEmpty(extSuffix) ? ".jpg" : extSuffix);

        return new File(longSB.toString());
    }

    @Override
    public boolean handleMessage(Message msg) {

        return false;
    }

    public static final class CompressOptions {

        public final ArrayList paths = new ArrayList();
        public String cacheDir;
        public String suffix;
        /**
         * Defaults to 100 when not set.
         */
        public int quality = 100;

        public CompressOptions(MiApp context) {


        }
    }
}
