/*
 * Pairs a fixed index and label with a text that can change.
 */
package app.model3;

public final class LabelInfo {

    public final int index;
    public final String label;
    public String text;

    public LabelInfo(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
