/*
 * Extends the dispatcher's listener with one snapshot method, so a single object can be registered
 * with the dispatcher and also receive snapshots.
 */
package downloader;

import app.download.dispatch.DownloadDispatcher;
import com.lanreto.livechat.module.download.message.MessageSnapshot;

/**
 * Receives the snapshots of a download's progress, in order per download.
 */
public interface DownloadCallback extends DownloadDispatcher.DownloadListener {
    void onSnapshot(MessageSnapshot snapshot);
}
