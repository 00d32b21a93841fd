package app.databinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ImageFrameBinding: its views and variables.
 */
public abstract class BaseImageFrameBinding extends ViewDataBinding {
    public final ImageView image;

    public BaseImageFrameBinding(Object bindingComponent, View root, ImageView image) {
        super(bindingComponent, root, 0);
        this.image = image;
    }
}
