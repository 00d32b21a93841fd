/*
 * Kind of chat contact; ChatContact compares it in equals and hashCode.
 */
package app.contact;

public enum ContactType {
    Normal,
    System
}
