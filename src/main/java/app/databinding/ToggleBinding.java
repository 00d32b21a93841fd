/*
 * Abstract binding base holding three image views and a price text, plus checked and enabled flags
 * with abstract setters for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {

    /**
     * Both flags start false, and the constructor never sets them.
     */
    public boolean isChecked;
    public boolean isEnabled;
    public final ImageView markView;
    public final ImageView iconView;
    public final ImageView selectedView;
    public final TextView priceText;

    public ToggleBinding(Object jump, View view, ImageView markView, ImageView iconView, ImageView selectedView,
            TextView priceText) {
        super(jump, view, 0);
        this.markView = markView;
        this.iconView = iconView;
        this.selectedView = selectedView;
        this.priceText = priceText;
    }

    public abstract void setEnabled(boolean isEnabled);

    public abstract void setChecked(boolean isChecked);
}
