/*
 * Abstract binding base holding a plain view and a text view, stored as final fields, with no
 * observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

    public final View line;
    public final TextView text;

    public DividerBinding(Object jump, View view, View line, TextView text) {
        super(jump, view, 0);
        this.line = line;
        this.text = text;
    }
}
