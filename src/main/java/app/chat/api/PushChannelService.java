/*
 * Subscribes or unsubscribes a named channel, returning a boolean outcome.
 */
package app.chat.api;

public interface PushChannelService {

    boolean subscribeToPushChannel(String s);
    boolean unsubscribeToPushChannel(String s);
}
