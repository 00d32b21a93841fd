/*
 * Error handler for the voice-file download in ReceiverVoiceBinder; since it drops the error, that
 * bubble keeps no click or long-click listener.
 */
package voicemsg;

import io.reactivex.functions.Consumer;

public final class DownloadErrorConsumer implements Consumer {
    // Download failures are ignored.
    @Override
    public final void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
    }
}
