/*
 * Abstract binding base that keeps a single image view passed in by a subclass, with no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public ImageItemBinding(Object o, View view, ImageView imageView) {
        super(o, view, 0);
        this.imageView = imageView;
    }
}
