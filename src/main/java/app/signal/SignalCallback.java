package app.signal;

/**
 * Receives the result of type T or an exception.
 */
public interface SignalCallback<T> {
    void onSuccess(T response);

    void onFailure(Exception e);
}
