/*
 * Holds the views of an item row for subclasses that bind them: images on both sides, an avatar,
 * an info area with title and subtitle texts, and a divider. The 0 given to ViewDataBinding is the
 * number of observable fields tracked, and the constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {
    /**
     * leftImage is typed only as View, so image-specific calls on it need a cast.
     */
    public final View leftImage;
    public final ImageView rightImage;
    public final AppCompatImageView avatarImage;
    public final LinearLayout infoLayout;
    public final View dividerView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemInfoBinding(Object bindingComponent, View root, View leftImage, ImageView rightImage, AppCompatImageView avatarImage, LinearLayout infoLayout, View dividerView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
