/*
 * Abstract binding base that holds a button and two text views supplied by a subclass. It passes
 * zero observable fields to the data binding superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding2 extends ViewDataBinding {

    public final Button action;
    public final TextView subtitle;
    public final TextView title;

    public ActionButtonBinding2(Object jump, View view, Button action, TextView title, TextView subtitle) {
        super(jump, view, 0);
        this.action = action;
        this.subtitle = subtitle;
        this.title = title;
    }
}
