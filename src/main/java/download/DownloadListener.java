/*
 * A callback interface whose methods all default to doing nothing, so an empty implementation is
 * valid. The interface fixes no thread or call order; that comes from whoever invokes it.
 */
package download;

/**
 * Receives the progress and the end of material downloads (MaterialCache.listeners). Every method
 * has an empty default, so a listener overrides only what it needs.
 */
public interface DownloadListener {
    default void onProgress(DownloadTask task, int receivedBytes, int totalBytes) {
    }

    default void onComplete(DownloadTask task) {
    }

    /** Called with onComplete, for listeners that track downloads by file path. */
    default void onDownloadFinished(DownloadTask task) {
    }

    default void onFailure(DownloadTask task, Throwable th) {
    }

    /** Called with onFailure. */
    default void onError(DownloadTask task, Throwable cause) {
    }
}
