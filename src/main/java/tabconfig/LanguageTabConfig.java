/*
 * A mutable holder with no defaults: both fonts start null and both counts start at 0 until the
 * owner fills them in.
 */
package tabconfig;

import android.graphics.Typeface;

/**
 * Look of the discover language tabs: the grid is spanSize cells wide and shows defaultLine rows
 * while folded; the selected tab uses boldFont, the others regularFont.
 */
public final class LanguageTabConfig {
    public Typeface regularFont;
    public Typeface boldFont;
    public int defaultLine;
    public int spanSize;
}
