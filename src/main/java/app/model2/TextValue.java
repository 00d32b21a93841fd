/*
 * Mutable wrapper around one string value, null until a caller sets it.
 */
package app.model2;

public final class TextValue {

    public String value;

}
