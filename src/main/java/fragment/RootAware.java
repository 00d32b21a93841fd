/*
 * Lets a host activity supply the root string that BaseFragment.getRoot returns.
 */
package fragment;

public interface RootAware {
    String getRoot();
}
