/*
 * Abstract binding holding two TextViews as titleText and subtitleText, stored in the order
 * passed, with zero observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;

    public TwoLabelBinding(Object localFieldId, View view, TextView childView, TextView parentView) {
        super(localFieldId, view, 0);
        this.titleText = childView;
        this.subtitleText = parentView;
    }
}
