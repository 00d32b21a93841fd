/*
 * Abstract binding holding three text views (title, description and footer), set once by the
 * constructor; it has no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextItemBinding extends ViewDataBinding {
    public final TextView descView;
    public final TextView footerView;
    public final TextView titleView;

    public ThreeTextItemBinding(Object bindings, View root, TextView titleView, TextView descView, TextView footerView) {
        super(bindings, root, 0);
        this.titleView = titleView;
        this.descView = descView;
        this.footerView = footerView;
    }
}
