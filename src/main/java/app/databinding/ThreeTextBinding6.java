/*
 * Abstract binding base holding three TextViews, stored as title, body and hint in constructor
 * order, with no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding6 extends ViewDataBinding {
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView hintText;

    public ThreeTextBinding6(Object component, View root, TextView title, TextView body, TextView hint) {
        super(component, root, 0);
        this.titleText = title;
        this.bodyText = body;
        this.hintText = hint;
    }
}
