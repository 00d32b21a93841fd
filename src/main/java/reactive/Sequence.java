/*
 * Extends Source with an int-to-int mapIndex operation for implementers.
 */
package reactive;

public interface Sequence<T> extends Source<T> {

    int mapIndex(int index);

}
