/*
 * Abstract binding holding left and right icons and a title text view, tracking no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoIconBinding extends ViewDataBinding {
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView titleView;

    public TwoIconBinding(Object obj, View view, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, 0);
        // The first image parameter becomes the left icon and the second becomes the right icon.
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.titleView = textView;
    }
}
