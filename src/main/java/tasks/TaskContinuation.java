/*
 * Consumes the attribution response in an RxJava subscription. It clears the manager's pending
 * task, then takes either the success branch or the retry branch, both of which act on shared
 * AttributionManager state.
 */
package tasks;

import app.attribution.AttributionManager;
import app.config2.ConfigurationStore;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetAttributionResultResponse;

import io.reactivex.functions.Consumer;

/**
 * The answer to an attribution request: a good one (resultCode 1) stores the server's next request
 * time under "next_request" and schedules the next request; any other is reported as failed and
 * retried.
 */
public final class TaskContinuation implements Consumer<Object> {

    public final AttributionManager manager;
    public final String source;
    public final String attribution;

    public TaskContinuation(AttributionManager manager, String source, String attribution) {
        this.manager = manager;
        this.source = source;
        this.attribution = attribution;
    }

    @Override
    public void accept(Object o) {
        VCProto$GetAttributionResultResponse response = (VCProto$GetAttributionResultResponse) o;
        // Cleared first in both branches, so the manager sees no request in flight when it
        // schedules the next one.
        manager.task = null;
        if (response != null && response.resultCode == 1) {
            AttributionManager.reportAttributionResult(source, true, response, null);
            // The server's time is stored before scheduling, so it is in place when the next
            // request is planned.
            ConfigurationStore.getInstance().edit().putLong("next_request", response.timestamp).commit();
            // Success resets the backoff to a retry count of 0 and a delay of 10 seconds, so a
            // later failure starts again from the first retry.
            manager.retryCount = 0;
            manager.retryDelaySec = 10;
            manager.scheduleNextRequest();
        } else {
            AttributionManager.reportAttributionResult(source, false, response,
                    response == null ? "null response" : "invalid response");
            manager.scheduleRetry();
        }
    }
}
