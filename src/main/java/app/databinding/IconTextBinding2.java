/*
 * Abstract binding base holding an image view and a text view, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {

    public final ImageView icon;
    public final TextView text;

    /**
     * Takes jump as its last argument, after the views.
     */
    public IconTextBinding2(View view, ImageView icon, TextView text, Object jump) {
        super(jump, view, 0);
        this.icon = icon;
        this.text = text;
    }
}
