/*
 * Marker interface with three parameter types and a result; no members.
 */
package app.func

interface Function3<P1, P2, P3, R>
