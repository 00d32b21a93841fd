package entries;

/**
 * The addresses an activity entry shows: its page (url, title), the label beside the icon and the
 * images of the floating icon and its first-show card.
 */
public final class EntryPage {
    public String url;
    public String title;
    public String label;
    public String iconUrl;
    /** Image of the first-show card's icon. */
    public String primaryUrl;
    /** Image of the floating icon after the first show. */
    public String secondaryUrl;
    /** Page of the result screen (kind 1). */
    public String titleUrl;
    /** Page the entry card opens. */
    public String targetUrl;
}
