/*
 * Marker interface with six parameter types and a result; no members.
 */
package app.func

interface Function6<P1, P2, P3, P4, P5, P6, R>
