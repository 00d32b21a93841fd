/*
 * Abstract binding that holds a card's container, root view, four text views and a divider, plus a
 * click listener that subclasses apply through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableCardBinding extends ViewDataBinding {
    /**
     * The constructor does not set this, so it stays null until a subclass stores one.
     */
    public View.OnClickListener clickListener;
    public final ConstraintLayout container;
    public final View divider;
    public final View rootView;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public ClickableCardBinding(Object obj, View view, View view2, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view3) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(obj, view, 0);
        this.rootView = view2;
        this.container = constraintLayout;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        // divider comes from the last constructor parameter, not from the one after the root view.
        this.divider = view3;
    }
}
