/*
 * Maps remote urls to files in one cache subdirectory created on first use; callers get the shared
 * instance, then check or write the file fileFor names.
 */
package cache;

import java.io.File;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.FileCache;

/**
 * Files downloaded from remote sources, kept under the cache directory by the hash of their url.
 */
public final class RemoteSourceCache {
    private static RemoteSourceCache instance;

    public final File directory;

    private RemoteSourceCache() {
        directory = new File(MiApp.instance.getCacheDir(), "remote_source");
        directory.mkdirs();
    }

    /**
     * Synchronized so concurrent first calls still create just one instance and one directory.
     */
    public static synchronized RemoteSourceCache getInstance() {
        if (instance == null) {
            instance = new RemoteSourceCache();
        }
        return instance;
    }

    /** The file a url is kept in, whether or not it has been downloaded. */
    public File fileFor(String url) {
        return new File(directory, FileCache.hashKey(url));
    }

    /** Whether the url's file has been downloaded; an empty url never has. */
    public static boolean isDownloaded(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        // isFile is false both for a missing path and for a directory of that name.
        return getInstance().fileFor(url).isFile();
    }
}
