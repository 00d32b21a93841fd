/*
 * Interface for objects that expose a description string and a root string.
 */
package app.ui;

public interface RootProvider  {

    String describe();

    String getRoot();

}
