/*
 * An immutable pair of an untyped message and a success flag, both set once in the constructor.
 */
package result;

/**
 * The outcome of a channel check: whether it passed and a message saying why not.
 */
public final class ChannelResult {
    public final Object message;
    public final boolean success;

    public ChannelResult(Object message, boolean success) {
        this.message = message;
        this.success = success;
    }
}
