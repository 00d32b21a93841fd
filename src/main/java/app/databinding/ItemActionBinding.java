/*
 * Abstract holder for an action row's title, subtitle, count and action texts, a divider and a
 * spacer, plus a click listener field. The constructor only stores the views a concrete subclass
 * passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {

    public ItemActionBinding(Object bindingComponent, View root, TextView titleText,
            TextView subtitleText, TextView countText, View divider, View spacer,
            TextView actionText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.divider = divider;
        this.spacer = spacer;
        this.actionText = actionText;
    }

    public View.OnClickListener clickListener;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    public final View divider;

    public final View spacer;

    public final TextView actionText;

    /**
     * This is the only abstract member; the listener field above is public, so it can also be
     * assigned directly without going through this setter.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
