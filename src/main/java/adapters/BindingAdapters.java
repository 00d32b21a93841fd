/*
 * Static TextView adapters. Three text entry points all route to setText, which skips writes that
 * would not change what is shown. Two drawable entry points route to setDrawable, which fills the
 * start slot and clears the other three slots.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The binding adapters the generated bindings call: text set only when it changed, and a drawable
 * shown before a label's text.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Sets the text only when it differs from what the view shows, so the cursor and spans stay. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Two cases count as no change: the same reference, or null over an already empty view.
        // Clearing an empty field therefore never calls setText.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text counts as unchanged only when its own equals says so. Any other non-null
        // text is compared character by character through TextUtils.equals.
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && TextUtils.equals(text, oldText)) {
            return;
        }
        // Reached only on a real change, including null written over non-empty text.
        view.setText(text);
    }

    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** Shows the drawable at the start of the text (e.g. a gender icon before an age label). */
    public static void setDrawable(TextView view, Drawable drawable) {
        // Relative means start, so in a right-to-left layout the icon sits on the right. Intrinsic
        // bounds size it from the drawable itself, and a null drawable clears the slot.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void setIconDrawable(TextView view, Drawable drawable) {
        setDrawable(view, drawable);
    }
}
