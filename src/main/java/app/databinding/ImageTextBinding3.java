/*
 * Abstract binding that holds one image view and two text views for subclasses, and observes no
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    public final ImageView image;

    public final TextView title;

    public final TextView subtitle;

    public ImageTextBinding3(Object bindingComponent, View view, ImageView image, TextView title, TextView subtitle) {
        // The 0 tells the base class that this binding tracks no observable local fields.
        super(bindingComponent, view, 0);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

}
