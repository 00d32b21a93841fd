/*
 * Declares a single cancel callback that takes no arguments, for implementers to supply.
 */
package app.callbacks2;

public interface SettingItemInfo {
    void onCancel();
}
