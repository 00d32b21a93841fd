/*
 * Abstract binding base holding three text views, taken as title, subtitle and text in that order,
 * with no observable fields registered with the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding5 extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView text;

    public ThreeTextBinding5(Object jump, View view, TextView title, TextView subtitle, TextView text) {
        super(jump, view, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
    }
}
