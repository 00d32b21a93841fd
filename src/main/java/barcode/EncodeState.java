/*
 * Mutable cursor shared by the mode encoders while one message is encoded: they read at position,
 * advance it and append codewords.
 */
package barcode;

/**
 * The message being encoded, the position reached, the codewords written so far and the mode
 * an encoder asks to switch to (-1 for none).
 */
public final class EncodeState {
    public final String message;
    public final StringBuilder codewords;
    public int position;
    public int newEncoding = -1;

    public EncodeState(String message) {
        this.message = message;
        // Capacity is the message length, a starting size only; the builder grows past it.
        this.codewords = new StringBuilder(message.length());
    }

    /**
     * Throws StringIndexOutOfBoundsException once position reaches the message length, so callers
     * test position first.
     */
    public char getCurrentChar() {
        return message.charAt(position);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }
}
