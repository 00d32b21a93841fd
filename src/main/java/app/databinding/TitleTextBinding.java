/*
 * Keeps the title layout's single TextView in a final field and passes 0 to the base, so no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    public final TextView titleText;

    public TitleTextBinding(Object bindingComponent, View root
                , TextView titleText
                ) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

}
