/*
 * Plain mutable holder for a title, a subtitle and a URL string.
 */
package app.model2;

public final class MessageData {

    public String title;
    public String subtitle;
    public String url;

}
