/*
 * Callback contract that exposes a single integer count through getCount.
 */
package ui.callback;

public interface Countable {

    int getCount();

}
