/*
 * Receives the owner id, the chat thread, and the status code and text together.
 */
package status;

/**
 * Told of a user's status once the chat thread with that user is at hand (see StatusRequest).
 */
public interface StatusCallback {
    void onStatus(String ownerId, co.weldania.core.dao.Thread thread, int statusCode, String statusText);
}
