/*
 * Marker interface with five parameter types and a result; no members.
 */
package app.func

interface Function5<P1, P2, P3, P4, P5, R>
