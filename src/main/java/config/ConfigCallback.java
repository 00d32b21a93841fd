/*
 * Success and error callbacks for an asynchronous server-config fetch; the result arrives as a
 * plain Object, so callers cast it.
 */
package config;

/**
 * Receives the result of a server-config fetch: the ServerConfig on success, or the error.
 */
public interface ConfigCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
