/*
 * Abstract holder for a profile header's title, subtitle and detail texts and its rounded avatar.
 * It declares no variables, observes no fields and only stores the views a concrete subclass
 * passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public ProfileHeaderBinding(Object bindingComponent, View root, TextView titleText,
            RoundedImageView avatarImage, TextView subtitleText, TextView detailText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public final TextView titleText;

    public final RoundedImageView avatarImage;

    public final TextView subtitleText;

    public final TextView detailText;
}
