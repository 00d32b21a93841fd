/*
 * Abstract binding base exposing one TextView as textView, supplied by a subclass, with no
 * observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public final TextView textView;

    public TextBinding(Object jump, View view, TextView textView) {
        super(jump, view, 0);
        this.textView = textView;
    }
}
