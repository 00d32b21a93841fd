/*
 * Holds two values of any types in public final fields, set once by the constructor.
 */
package util;

/**
 * Two values held together; the media sources answer a local path with its animation format.
 */
public final class Pair2<F, S> {

    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
