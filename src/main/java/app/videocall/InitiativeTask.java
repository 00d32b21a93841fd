/*
 * Ends a video chat from the local side. It logs a hangup tagged "initiative" with elapsed
 * seconds, peer, status and source details, records the same reason in the fragment's event
 * parameters, then hangs up.
 */
package app.videocall;

import analytics.EventLogger;
import app.live.util.LiveUtils;

public final class InitiativeTask implements Runnable {

    public final VideoChatFragment presenter;

    public InitiativeTask(VideoChatFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        VideoChatFragment fragment = this.presenter;
        // A missing call gives an empty phone source instead of a null dereference.
        EventLogger.logVideoHangup(fragment.getPeerJid(), "initiative", LiveUtils.getElapsedSeconds(fragment.presenter.startTime),
                fragment.anchorStatus, fragment.matchSource, fragment.call == null ? "" : fragment.call.getPhoneSource(), fragment.getCurrentSid(), fragment.getRoot());
        fragment.eventParams.put("error_reason", "initiative");
        fragment.hangUp();
    }
}
