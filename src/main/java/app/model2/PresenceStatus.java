/*
 * Four presence states as enum constants, ordinals 0 to 3 in declaration order.
 */
package app.model2;

public enum PresenceStatus {
    idle, busy, offline, online
}
