/*
 * Wraps a layout whose one referenced view is an image view, exposed as a final field set in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding  {

    public final android.widget.ImageView image;

    public ImageBinding(Object _bindingComponent, View _root, android.widget.ImageView image) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }

}
