/*
 * Serves as a map step in an RxJava stream over chat threads. apply calls the callback with the
 * values captured at construction, then returns the same thread unchanged, so the stream's element
 * and type stay as they were.
 */
package status;

import io.reactivex.functions.Function;

/**
 * Stream step applied to the chat thread made for a user: hands the owner, the thread and the
 * user's status to the callback, which reports it, and passes the thread on.
 */
public final class StatusRequest implements Function<co.weldania.core.dao.Thread, co.weldania.core.dao.Thread> {
    public final String ownerId;
    public final int statusCode;
    public final String statusText;
    public final StatusCallback callback;

    public StatusRequest(String ownerId, int statusCode, String statusText, StatusCallback callback) {
        this.ownerId = ownerId;
        this.statusCode = statusCode;
        this.statusText = statusText;
        this.callback = callback;
    }

    @Override
    public co.weldania.core.dao.Thread apply(co.weldania.core.dao.Thread thread) {
        // A request made without a callback only passes the thread on.
        if (callback != null) {
            callback.onStatus(ownerId, thread, statusCode, statusText);
        }
        // Returning the input keeps this step transparent for the operators after it.
        return thread;
    }
}
