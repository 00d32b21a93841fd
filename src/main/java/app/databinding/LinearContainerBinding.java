package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding the linear layout that contains buttons; no observable fields.
 */
public abstract class LinearContainerBinding extends ViewDataBinding {

    public final LinearLayout container;

    public LinearContainerBinding(Object jump, View view, LinearLayout container) {
        super(jump, view, 0);
        this.container = container;
    }
}
