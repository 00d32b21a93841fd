/*
 * Base class for bindings that hold a left image view, a right image view and a label, and that
 * leave setImageUrl to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding2 extends ViewDataBinding {
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public String label;

    public ImagePairBinding2(Object obj, View view, ImageView imageView, ImageView imageView2) {
        // No observable fields are tracked for this binding.
        super(obj, view, 0);
        this.imageLeft = imageView;
        this.imageRight = imageView2;
    }

    public abstract void setImageUrl(String str);
}
