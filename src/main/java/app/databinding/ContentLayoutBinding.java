/*
 * Holds the views of a content layout (an image, top and bottom frames, a content column and two
 * texts) in final fields that subclasses fill once from the inflated layout. The zero passed to
 * the base constructor means it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    public final RelativeLayout bottomLayout;

    public final FrameLayout bottomFrame;

    public final LinearLayout contentLayout;

    public final ImageView image;

    public final FrameLayout topFrame;

    public ContentLayoutBinding(Object _bindingComponent, View _root, ImageView image, FrameLayout topFrame,
                                LinearLayout contentLayout, RelativeLayout bottomLayout, FrameLayout bottomFrame,
                                TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.topFrame = topFrame;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.bottomFrame = bottomFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * titleText and subtitleText are declared after the constructor but, being final, are still
     * assigned exactly once there.
     */
    public final TextView titleText;

    public final TextView subtitleText;
}
