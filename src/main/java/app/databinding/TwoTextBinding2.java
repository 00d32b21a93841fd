/*
 * Abstract holder for a title and subtitle TextView pair with no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    /**
     * Unlike the other holders, root comes first and bindingComponent comes last, so positional
     * calls must follow this order.
     */
    public TwoTextBinding2(View root, TextView titleText, TextView subtitleText,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final TextView titleText;

    public final TextView subtitleText;
}
