/*
 * Keeps a FlexboxLayout and three TextViews of a tag layout in final fields that the constructor
 * sets once. It passes 0 to the base, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTagBinding extends ViewDataBinding {

    public final FlexboxLayout tagLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    public FlexTagBinding(Object bindingComponent, View root
                , FlexboxLayout tagLayout
                , TextView titleText
                , TextView subtitleText
                , TextView footerText
                ) {
        super(bindingComponent, root, 0);
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
