/*
 * Receives the newly computed effective visibility pushed from a parent tracker.
 */
package fragment;

public interface VisibilityListener {
	void onVisibilityChanged(boolean visibility);
}
