/*
 * Handles a failed request by treating target as an AttributionManager: its task is cleared, the
 * failure is reported with the error's string form as the reason, and a retry is scheduled. source
 * is passed through as the report's first argument.
 */
package handlers;

import app.attribution.AttributionManager;

import io.reactivex.functions.Consumer;

/**
 * The error handlers of the app's requests, one case per caller. Case 5: a failed attribution
 * request is reported with the error as its reason and retried.
 */
public final class FailureCallback implements Consumer<Throwable> {

    public final int kind;
    public final Object target;
    public final String source;

    public FailureCallback(int kind, Object target, String source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public void accept(Throwable error) {
        // Case 5 shares its body with default, so every kind takes this path, and target must be
        // an AttributionManager or the cast throws ClassCastException.
        switch (kind) {
            case 5:
            default: {
                AttributionManager manager = (AttributionManager) target;
                // Cleared before the report and the retry, so the failed task is no longer held
                // when scheduleRetry runs.
                manager.task = null;
                AttributionManager.reportAttributionResult(source, false, null, String.valueOf(error));
                manager.scheduleRetry();
            }
            break;
        }
    }
}
