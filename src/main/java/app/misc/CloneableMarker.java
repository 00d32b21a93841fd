/*
 * Empty final class whose only trait is implementing the Cloneable marker interface.
 */
package app.misc;

public final class CloneableMarker implements Cloneable {
}
