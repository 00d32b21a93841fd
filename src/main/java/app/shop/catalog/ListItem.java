/*
 * Common interface whose getType code tells list entries apart, for example 0 for placeholders.
 */
package app.shop.catalog;

public interface ListItem {
    int getType();
}
