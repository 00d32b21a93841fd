/*
 * Marker interface with nine parameter types and a result; no members.
 */
package app.func

interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R>
