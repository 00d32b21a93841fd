/*
 * Abstract base binding that holds a background view, an icon, a layout, an indicator and three
 * text views (label, subtitle, amount), all supplied by subclasses, with no observable local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCoinItemBinding extends ViewDataBinding {

    public final View background;

    public final ImageView icon;

    public final View indicator;

    public final LinearLayout layout;

    public final TextView label;

    public final TextView subtitle;

    public final TextView amount;

    public BaseCoinItemBinding(
            Object bindingComponent,
            View root,
            View background,
            ImageView icon,
            LinearLayout layout,
            View indicator,
            TextView label,
            TextView subtitle,
            TextView amount) {
        super(bindingComponent, root, 0);
        // The parameter order (layout before indicator) differs from the field order. Because
        // several parameters share a type, a subclass that swaps two of them still compiles but
        // fills the wrong fields.
        this.background = background;
        this.icon = icon;
        this.layout = layout;
        this.indicator = indicator;
        this.label = label;
        this.subtitle = subtitle;
        this.amount = amount;
    }
}
