/*
 * A mutable holder; toolbarColor is a boxed colour int that starts as null.
 */
package customtab;

/**
 * The colours of a Custom Tab's toolbar; null leaves the browser's own.
 */
public final class ToolbarColorParams {
    public Integer toolbarColor;
}
