/*
 * Holds a regular and a bold typeface fixed at construction, plus a mutable selected flag.
 */
package app.chat.anchor;

import android.graphics.Typeface;

public final class ClickItem {
    public final Typeface boldTypeface;
    public final Typeface regularTypeface;
    public boolean selected = false;

    public ClickItem(Typeface regular, Typeface bold) {
        regularTypeface = regular;
        boldTypeface = bold;
    }
}
