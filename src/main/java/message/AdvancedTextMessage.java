/*
 * Plain mutable holder pairing a message text with its price value.
 */
package message;

/**
 * A text the chat footer sends: the text and the price of a message to this user.
 */
public final class AdvancedTextMessage {
    public int priceValue;
    public String data;
}
