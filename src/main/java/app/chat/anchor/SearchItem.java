package app.chat.anchor;

/**
 * The search cell of the discover language grid; clicking it opens the search screen.
 */
public final class SearchItem {
}
