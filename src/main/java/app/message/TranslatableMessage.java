/*
 * Chat item with text, title, subtitle, label, source, a count, pinned and visible flags, and an
 * expiry time that starts at -1.
 */
package app.message;

import api.request.ChatItem;

public final class TranslatableMessage extends ChatItem {
    public String text;
    public String title;
    public String subtitle;
    public String label;
    public String source;
    public long expiresAt;
    public int count;
    public boolean pinned;
    public boolean visible;

    public TranslatableMessage() {
        this.expiresAt = -1L;
        TranslateState translateState = TranslateState.NoTranslate;
    }
}
