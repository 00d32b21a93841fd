/*
 * Abstract binding holding a radio button and its label, stored with no observed fields. The
 * nameButton argument becomes radioButton and nameText becomes labelText.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioTextBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    public final TextView labelText;

    public RadioTextBinding(Object _bindingComponent, View _root, RadioButton nameButton, TextView nameText) {
        super(_bindingComponent, _root, 0);
        radioButton = nameButton;
        labelText = nameText;
    }

}
