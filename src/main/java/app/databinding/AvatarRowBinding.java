/*
 * Holds typed references to the views of one row layout: a title, a value and a sub-value text, a
 * rounded avatar image, an icon and a divider. A concrete subclass supplies the binding logic, and
 * each field is final and set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarRowBinding extends ViewDataBinding  {

    public final android.widget.TextView titleText;
    public final android.view.View divider;
    public final com.lanreto.livechat.ui.widgets.drawable.RoundedImageView avatar;
    public final android.widget.ImageView icon;
    public final android.widget.TextView valueText;
    public final android.widget.TextView subValueText;
    public AvatarRowBinding(Object _bindingComponent, View _root, android.widget.TextView titleText, android.view.View divider, com.lanreto.livechat.ui.widgets.drawable.RoundedImageView avatar, android.widget.ImageView icon, android.widget.TextView valueText, android.widget.TextView subValueText) {
        // The 0 tells the base class this binding observes no local fields, so no field change can
        // mark it dirty.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.divider = divider;
        this.avatar = avatar;
        this.icon = icon;
        this.valueText = valueText;
        this.subValueText = subValueText;
    }

}
