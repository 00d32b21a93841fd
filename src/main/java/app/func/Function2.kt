/*
 * Callable interface whose invoke takes P1 and P2, returning R.
 */
package app.func

interface Function2<P1, P2, R> {
    operator fun invoke(p1: P1, p2: P2): R
}
