/*
 * Holds two divider views and four text views of a status item; a subclass passes them in and the
 * constructor stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {
    public final View topDivider;
    public final View bottomDivider;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView hintText;

    /**
     * Unlike the other bindings, this constructor takes the root first and the binding component
     * last. titleText is declared below the constructor, but as a final field it is still assigned
     * here.
     */
    public ItemStatusBinding(View _root, View view, View topAlignedView, TextView titleText, TextView subtitleText, TextView countText,  TextView hintText, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.topDivider = view;
        this.bottomDivider = topAlignedView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.hintText = hintText;
    }
    public final TextView titleText;
}
