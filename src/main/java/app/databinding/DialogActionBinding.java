/*
 * Keeps references to the views of an action dialog for a concrete subclass, which implements
 * setClickListener; the constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionBinding extends ViewDataBinding {

    public final View closeButton;

    public final ConstraintLayout container;

    public final View divider;

    public final TextView actionText;

    public final TextView subtitleText;

    public final TextView titleText;
    /**
     * Parameter order differs from field order: divider comes last, after the three text views, so
     * subclasses must pass their arguments in this order.
     */
    public DialogActionBinding(Object _bindingComponent, View _root, final View closeButton, final ConstraintLayout container,
                               final TextView titleText, final TextView subtitleText, final TextView actionText, final View divider) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.divider = divider;
    }

    public abstract void setClickListener(
            View.OnClickListener novalue);

    public View.OnClickListener mClickListener;


}
