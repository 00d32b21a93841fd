/*
 * Keeps the label layout's single TextView in a final field and passes 0 to the base, so no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelTextBinding extends ViewDataBinding {

    public final TextView labelText;

    public LabelTextBinding(Object bindingComponent, View root
                , TextView labelText
                ) {
        super(bindingComponent, root, 0);
        this.labelText = labelText;
    }

}
