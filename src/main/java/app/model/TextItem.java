/*
 * A mutable holder for one string, set by the constructor and open to later change.
 */
package app.model;

/**
 * One row of item_text: the text it shows.
 */
public final class TextItem {
    public String text;

    public TextItem(String text) {
        this.text = text;
    }
}
