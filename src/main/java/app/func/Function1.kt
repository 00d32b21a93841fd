/*
 * Callable interface whose invoke takes one P1 argument, returning R.
 */
package app.func

interface Function1<P1, R> {
    operator fun invoke(p1: P1): R
}
