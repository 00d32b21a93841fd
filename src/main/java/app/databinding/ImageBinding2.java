/*
 * Abstract binding base exposing a single image view as icon, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding2 extends ViewDataBinding {

    public final ImageView icon;

    public ImageBinding2(Object jump, View view, ImageView icon) {
        super(jump, view, 0);
        this.icon = icon;
    }
}
