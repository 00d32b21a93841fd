package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding the linear layout that contains buttons; no observable fields.
 */
public abstract class LinearContainerBinding extends ViewDataBinding {

    public final LinearLayout buttonsContainer;

    public LinearContainerBinding(Object jump, View view, LinearLayout buttonsContainer) {
        super(jump, view, 0);
        this.buttonsContainer = buttonsContainer;
    }
}
