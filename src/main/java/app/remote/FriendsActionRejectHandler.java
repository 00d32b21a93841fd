/*
 * Handles tasks a thread pool refuses by logging a "event_friends_action_error" analytics event
 * instead of throwing.
 */
package app.remote;

import analytics.EventLogger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class FriendsActionRejectHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // The rejected runnable is never run by this handler, so that task is dropped.
        EventLogger.sendEvent("event_friends_action_error", EventLogger.createParams());
    }
}
