/*
 * Two sort choices; featured has ordinal 0 and newest ordinal 1.
 */
package app.model2;

public enum SortOrder {
    featured,
    newest
}
