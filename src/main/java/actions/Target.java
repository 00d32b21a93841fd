package actions;

/**
 * What an Action is attached to.
 */
public interface Target {
}
