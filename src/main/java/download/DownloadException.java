/*
 * An unchecked exception carrying only a message, so it can leave download code without being
 * declared.
 */
package download;

/**
 * A download that is given up without retrying.
 */
public class DownloadException extends RuntimeException {

    public DownloadException(String message) {
        super(message);
    }
}
