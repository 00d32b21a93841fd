/*
 * Abstract binding base holding four text views, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding3 extends ViewDataBinding {

    public final TextView labelText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView typeText;

    /**
     * Parameters run title, time, type, label, which differs from the field declaration order, so
     * callers must pass views in this order.
     */
    public FourTextBinding3(Object jump, View view, TextView titleText, TextView timeText, TextView typeText,
            TextView labelText) {
        super(jump, view, 0);
        this.labelText = labelText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.typeText = typeText;
    }
}
