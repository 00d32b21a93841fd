/*
 * Immutable value holding a text, its timestamp and a tag.
 */
package app.model;

public final class TaggedText {
    public final long timestamp;
    public final String text;
    public final String tag;

    /**
     * Arguments come as text, timestamp, tag, which differs from the field order.
     */
    public TaggedText(String text, long timestamp, String tag) {
        this.timestamp = timestamp;
        this.text = text;
        this.tag = tag;
    }
}
