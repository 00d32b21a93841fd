/*
 * A single-method interface: link returns the binder class to use for the given item.
 */
package app.list;

/**
 * Picks the binder class for an item of a type that has several binders.
 */
public interface ItemClassLinker {
    Class link(Object item);
}
