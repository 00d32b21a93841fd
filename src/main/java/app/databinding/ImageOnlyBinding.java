/*
 * Abstract binding that exposes one ImageView from its layout and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public final ImageView imageView;

    public ImageOnlyBinding(Object obj, View view, ImageView imageView2) {
        super(obj, view, 0);
        this.imageView = imageView2;
    }
}
