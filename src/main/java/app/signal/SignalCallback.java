package app.signal;

/**
 * The type parameter is unused; both callbacks take a plain string response or an exception
 * regardless of T.
 */
public interface SignalCallback<T> {
    void onSuccess(String response);

    void onFailure(Exception e);
}
