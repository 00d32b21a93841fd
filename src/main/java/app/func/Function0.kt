/*
 * Callable interface whose invoke takes no arguments and returns R.
 */
package app.func

interface Function0<R> {
    operator fun invoke(): R
}
