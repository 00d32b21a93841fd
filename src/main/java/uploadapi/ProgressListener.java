/*
 * A progress callback taking long byte counts, so totals above the int range fit.
 */
package uploadapi;

/**
 * Told how far a file upload has got: bytes sent so far out of the total (0 when unknown).
 */
public interface ProgressListener {
    void onUploadProgress(long sent, long total);
}
