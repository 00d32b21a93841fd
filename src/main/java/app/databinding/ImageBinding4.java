/*
 * Abstract binding base that keeps one ImageView from its layout and registers no observed local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding4 extends ViewDataBinding {
    public final ImageView imageView;

    public ImageBinding4(Object component, View root, ImageView view) {
        super(component, root, 0);
        this.imageView = view;
    }

}
