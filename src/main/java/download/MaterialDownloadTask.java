/*
 * Adds the cache key to a download. The constructor takes url, key, path in that order, while the
 * superclass takes url, path.
 */
package download;

/**
 * A material download; key is the cache key that names the file in the material cache.
 */
public class MaterialDownloadTask extends DownloadTask {
    public final String key;

    public MaterialDownloadTask(String url, String key, String filePath) {
        super(url, filePath);
        this.key = key;
    }
}
