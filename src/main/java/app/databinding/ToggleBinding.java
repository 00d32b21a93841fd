package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a toggle row whose checked and enabled states are set by subclass setters.
 */
public abstract class ToggleBinding extends ViewDataBinding {

    public boolean isChecked;
    public boolean isEnabled;
    public final ImageView arrow;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView text;

    public ToggleBinding(Object jump, View view, ImageView arrow, ImageView leftIcon, ImageView rightIcon,
            TextView text) {
        super(jump, view, 0);
        this.arrow = arrow;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.text = text;
    }

    /**
     * Subclasses store the flag and request a rebind; the fields above hold the last value.
     */
    public abstract void setIsEnabled(boolean isEnabled);

    public abstract void setIsChecked(boolean isChecked);
}
