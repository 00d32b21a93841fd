/*
 * Plain mutable holder for three strings: greeting, nickname and region.
 */
package app.model2;

public final class ContactDetails {

    public String greeting;
    public String nickname;
    public String region;

}
