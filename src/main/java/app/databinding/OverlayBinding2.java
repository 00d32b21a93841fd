/*
 * Abstract binding that exposes an icon, a RelativeLayout container, a FrameLayout and two
 * TextViews from one layout, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayBinding2 extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView detailText;
    public final FrameLayout frame;
    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * The first TextView parameter becomes labelText and the second becomes detailText; swapping
     * the arguments would compile but bind the wrong views.
     */
    public OverlayBinding2(Object obj, View view, ImageView imageView, RelativeLayout relativeLayout, FrameLayout frameLayout, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.iconImage = imageView;
        this.container = relativeLayout;
        this.frame = frameLayout;
        this.labelText = textView;
        this.detailText = textView2;
    }
}
