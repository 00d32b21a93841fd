/*
 * Interface with four parameter types whose invoke takes nothing, returning Any.
 */
package app.func

interface Function4<P1, P2, P3, P4, R> {
    operator fun invoke(): Any
}
