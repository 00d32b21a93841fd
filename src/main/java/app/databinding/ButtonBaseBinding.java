/*
 * Abstract binding base that holds a button and a title text view for subclasses, passing 0 to
 * ViewDataBinding as its count of observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView titleText;

    public ButtonBaseBinding(Object obj, View view, Button actionButton2, TextView titleText2) {
        super(obj, view, 0);
        this.actionButton = actionButton2;
        this.titleText = titleText2;
    }
}
