/*
 * A single-method interface, so implementations register themselves on the given Target.
 */
package actions;

/**
 * A listener that is attached to a target when a report reaches it.
 */
public interface Action {
    void attach(Target target);
}
