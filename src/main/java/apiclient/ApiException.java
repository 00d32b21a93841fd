/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package apiclient;

/**
 * A control-centre reply that cannot be used: bad status, failed signature, or a missing API.
 */
public final class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
