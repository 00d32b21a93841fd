/*
 * Abstract binding for a row with an icon, a title and a subtitle, whose click listener is set
 * through the abstract setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public ClickableTextBinding(View root, ImageView iconView, TextView titleView, TextView subtitleView, Object bindings) {
        // The trailing bindings argument goes to the base as its component, with no observed
        // fields.
        super(bindings, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
