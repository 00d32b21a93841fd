/*
 * Merges refresh callbacks and state-change listening into one interface to implement.
 */
package refresh;

public interface RefreshController extends RefreshCallbacks, StateChangeListener {

}
