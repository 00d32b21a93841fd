/*
 * Holds a language header's title, subtitle and two typefaces, all fixed at construction, plus a
 * mutable selected flag that callers flip.
 */
package app.chat.anchor;

import android.graphics.Typeface;

public final class LanguageHeaderItem {
    public final String subtitle;
    public final String title;
    public final Typeface boldTypeface;
    public final Typeface regularTypeface;
    public boolean selected = false;

    public LanguageHeaderItem(String title, String subtitle, Typeface regular, Typeface bold) {
        this.title = title;
        this.subtitle = subtitle;
        this.regularTypeface = regular;
        this.boldTypeface = bold;
    }
}
