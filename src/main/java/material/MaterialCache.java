/*
 * Downloads material files on a pool of three threads and stores each one under the directory set
 * by init, named by the MD5 hex of its url. Every path helper derives from getCachePath, so they
 * all return null until init has run. A url sits in inProgress while its download runs, and a
 * second request for it is dropped. Listeners are called on the pool thread after each chunk and
 * once at the end with success or failure. listeners shares the class lock with the static
 * synchronized methods.
 */
package material;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import download.DownloadListener;
import download.DownloadTask;
import download.MaterialDownloadTask;

/**
 * The download cache for materials (gift animations, stickers, face effects): each url is saved
 * once under a file named by its cache key in the cache directory, and the registered listeners
 * hear the progress and the end of every download.
 */
public final class MaterialCache {
    public static final MaterialCache instance = new MaterialCache();
    /** Guarded by the class lock. */
    public static final Set<DownloadListener> listeners = new LinkedHashSet<>();

    /**
     * Holds the urls whose download is running; guarded by its own monitor, not the class lock.
     */
    private static final Set<String> inProgress = new HashSet<>();
    /**
     * At most three downloads run at once; further ones wait in the pool's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Null until init; read and written only under the class lock.
     */
    private static File cacheDir;

    private MaterialCache() {
    }

    public static MaterialCache getInstance() {
        return instance;
    }

    /** Sets the cache directory under the app's external files, or its internal files. */
    public static synchronized void init(Context context) {
        // getExternalFilesDir gives null when external storage is unavailable, hence the fallback
        // to internal files.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        cacheDir = new File(base, "material");
        cacheDir.mkdirs();
    }

    public static synchronized String getCachePath() {
        return cacheDir == null ? null : cacheDir.getAbsolutePath();
    }

    /** The hex MD5 of the url; null for an empty url. */
    public String getCacheKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, so a byte of -1
                // becomes 255 and prints as "ff"; sixteen digest bytes give a 32 character key.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If hashing fails, the key falls back to the decimal hashCode, which may begin with a
            // minus sign.
            return String.valueOf(url.hashCode());
        }
    }

    /** The file the url is (or will be) saved to; null before init or for an empty url. */
    public String getLocalPath(String url) {
        String root = getCachePath();
        String key = getCacheKey(url);
        if (root == null || key == null) {
            return null;
        }
        // The key is the bare file name, with no extension added.
        return new File(root, key).getAbsolutePath();
    }

    /** The directory a material category's files are kept in. */
    public static String getCategoryDir(String description) {
        String root = getCachePath();
        if (root == null || TextUtils.isEmpty(description)) {
            return null;
        }
        // A category directory is named the same way as a url's file, by hashing the description.
        return new File(root, instance.getCacheKey(description)).getAbsolutePath();
    }

    public String resolveDir(String description) {
        return getCategoryDir(description);
    }

    public boolean isCached(String url) {
        String path = getLocalPath(url);
        // Only the finished file counts; a running download writes under a .part name that this
        // check does not see.
        return path != null && new File(path).exists();
    }

    public boolean isDownloadInProgress(String url) {
        synchronized (inProgress) {
            return inProgress.contains(url);
        }
    }

    /** Downloads the url unless it is cached or already downloading. */
    public static void preload(String url) {
        // preload does not look at inProgress, because download already drops a url that is
        // running.
        if (!TextUtils.isEmpty(url) && !instance.isCached(url)) {
            download(url);
        }
    }

    /** Starts a download of the url in the background; one download per url at a time. */
    public static void download(final String url) {
        final String path = instance.getLocalPath(url);
        if (path == null) {
            return;
        }
        synchronized (inProgress) {
            // add returns false when the url is already present, so only the first caller starts a
            // download.
            if (!inProgress.add(url)) {
                return;
            }
        }
        final MaterialDownloadTask task = new MaterialDownloadTask(url, instance.getCacheKey(url), path);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File target = new File(path);
                File part = new File(path + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // getContentLength gives -1 when the server sends no length, and listeners
                        // then receive -1 as the total.
                        int total = connection.getContentLength();
                        InputStream in = connection.getInputStream();
                        OutputStream out = new FileOutputStream(part);
                        try {
                            byte[] buffer = new byte[8192];
                            int received = 0;
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                received += n;
                                // Progress is reported after every chunk on the pool thread, so
                                // listeners must post any UI work themselves.
                                for (DownloadListener listener : snapshot()) {
                                    listener.onProgress(task, received, total);
                                }
                            }
                        } finally {
                            out.close();
                            in.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // Writing to the .part file and renaming it only after the stream ends means
                    // the target exists only when complete, which isCached relies on.
                    if (!part.renameTo(target)) {
                        throw new java.io.IOException("rename failed: " + path);
                    }
                    // inProgress is cleared before listeners run, so a listener can start the same
                    // url again.
                    finish(url);
                    for (DownloadListener listener : snapshot()) {
                        listener.onComplete(task);
                        listener.onDownloadFinished(task);
                    }
                } catch (Throwable th) {
                    // Any failure, the rename included, removes the partial file and frees the url
                    // for another try; both failure callbacks are called.
                    part.delete();
                    finish(url);
                    for (DownloadListener listener : snapshot()) {
                        listener.onFailure(task, th);
                        listener.onError(task, th);
                    }
                }
            }
        });
    }

    private static void finish(String url) {
        synchronized (inProgress) {
            inProgress.remove(url);
        }
    }

    private static DownloadListener[] snapshot() {
        // Copying under the class lock lets listeners be added or removed while callbacks run,
        // without breaking the loop.
        synchronized (MaterialCache.class) {
            return listeners.toArray(new DownloadListener[0]);
        }
    }
}
