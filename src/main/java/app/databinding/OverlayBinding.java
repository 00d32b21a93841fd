/*
 * Abstract binding base pairing a frame-layout container with an icon image, both stored from the
 * subclass constructor; no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView icon;

    public OverlayBinding(Object o, View view, FrameLayout frameLayout, ImageView imageView) {
        super(o, view, 0);
        this.container = frameLayout;
        this.icon = imageView;
    }
}
