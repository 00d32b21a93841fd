/*
 * Splits a boolean result into two no-argument callbacks.
 */
package toggle;

/**
 * Told the result of an on/off check: onEnabled for true, onDisabled for false.
 */
public interface ToggleCallback {
    void onEnabled();

    void onDisabled();
}
