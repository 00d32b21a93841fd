/*
 * Holds non-null references to a left image and a right image of one layout for direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    public TwoImageBinding2(Object _bindingComponent, View _root, ImageView leftImage,
            ImageView rightImage) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
