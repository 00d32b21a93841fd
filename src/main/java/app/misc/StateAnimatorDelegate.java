package app.misc;

/**
 * Drives a view's state-list animator; the statelistanimator views hold a field of this type but
 * never create one.
 */
public final class StateAnimatorDelegate {
}
