package entries;

/**
 * What the server sent for one activity entry. state 0 lets the entry show; kind picks how the
 * main entry shows (0 first-show card, then the floating icon; 1 the result page); url is the
 * entry's own file; payload is handed to the host when the entry is tapped.
 */
public class EntryData {
    public int state;
    public int kind;
    public String url;
    public String payload;
}
