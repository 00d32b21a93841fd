/*
 * Holds non-null references to three texts, an extra text and top and bottom dividers of one
 * layout, plus a click listener field for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ClickBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView extraText;

    /**
     * Starts null; holds the listener value that a subclass uses for binding.
     */
    public View.OnClickListener mClickListener;

    /**
     * Takes the root first and the binding component last, unlike most bases here, so subclasses
     * must pass arguments in this order.
     */
    public ClickBinding(View _root, View topDivider, View bottomDivider, TextView firstText,
            TextView secondText, TextView thirdText, TextView extraText,
            Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.extraText = extraText;
    }
}
