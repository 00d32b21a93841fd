/*
 * Marker interface with seven parameter types and a result; no members.
 */
package app.func

interface Function7<P1, P2, P3, P4, P5, P6, P7, R>
