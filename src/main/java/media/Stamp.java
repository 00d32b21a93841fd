/*
 * Wraps a single mutable long id in an object that can be shared.
 */
package media;

public final class Stamp {
    public long id;
}
