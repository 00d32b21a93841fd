package errors;

/**
 * A listener told of a failure.
 */
public interface ErrorSink {
    void report(Exception exception);
}
