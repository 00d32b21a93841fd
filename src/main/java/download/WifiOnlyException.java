/*
 * A DownloadException with a fixed message, for a task that may download only over wifi.
 */
package download;

public final class WifiOnlyException extends DownloadException {

    public WifiOnlyException() {
        super("Only allows downloading this task on the wifi network type");
    }

}
