/*
 * Exposes a status value as a single byte through getStatus.
 */
package app.download.dispatch;

public interface StatusProvider {
    byte getStatus();
}
