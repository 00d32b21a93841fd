/*
 * Plain mutable holder pairing a title and a note with a presence status.
 */
package app.model2;

public final class UserInfo {

    public String title;
    public String note;
    public PresenceStatus status;

}
