/*
 * Abstract holder for a message list row with title, subtitle, time and status texts, an icon and
 * a rounded avatar. It also has an int position set through an abstract setter, and the
 * constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class MessageItemBinding extends ViewDataBinding {

    public MessageItemBinding(Object bindingComponent, View root, TextView titleText,
            TextView subtitleText, TextView timeText, ImageView iconImage,
            RoundedImageView avatarImage, TextView statusText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.statusText = statusText;
    }

    /**
     * This is a primitive int, so it reads 0 until a position is set.
     */
    public int position;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final ImageView iconImage;

    public final RoundedImageView avatarImage;

    public final TextView statusText;

    public abstract void setPosition(int position);
}
