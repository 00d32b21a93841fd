/*
 * Holds the gift service's element name and namespace, and the two actions a gift notice can name.
 */
package co.weldania.xmpp.iq;

/**
 * The gift service (gift-service): what a gift notice says happened.
 */
public class GiftIQ {
    public static final String ELEMENT = "gift-service";
    public static final String NAMESPACE = "gift-service";

    public enum ActionType {
        send, receive
    }
}
