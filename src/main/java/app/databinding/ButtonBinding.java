/*
 * Abstract binding base that stores the single Button of its layout and registers no observable
 * fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

    public final Button actionButton;

    public ButtonBinding(Object bindingComponent, View view, Button button) {
        super(bindingComponent, view, 0);
        this.actionButton = button;
    }

}
