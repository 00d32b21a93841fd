/*
 * An immutable pair of source url and target path; neither is checked for null.
 */
package download;

/**
 * One download: a source url saved to a file.
 */
public class DownloadTask {
    public final String url;
    public final String filePath;

    public DownloadTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }
}
