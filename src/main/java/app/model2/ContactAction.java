/*
 * Four action kinds as enum constants, ordinals 0 to 3 in declaration order.
 */
package app.model2;

public enum ContactAction {
    Contact,
    help,
    payHelp,
    Blocked
}
