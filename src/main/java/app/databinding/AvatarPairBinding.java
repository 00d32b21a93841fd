/*
 * Abstract holder for three image views, a RoundedImageView avatar, a second image and a badge,
 * which a subclass finds and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarPairBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView primaryAvatar;

    @NonNull
    public final ImageView secondaryAvatar;

    @NonNull
    public final ImageView badgeIcon;

    public AvatarPairBinding(
        final Object _bindingComponent,
        @NonNull final View _root,
        @NonNull final RoundedImageView primaryAvatar,
        @NonNull final ImageView secondaryAvatar,
        @NonNull final ImageView badgeIcon
    ) {
        // The 0 means there are no observed fields, so there is nothing for onFieldChange to
        // watch.
        super(_bindingComponent, _root, 0);

        this.primaryAvatar = primaryAvatar;
        this.secondaryAvatar = secondaryAvatar;
        this.badgeIcon = badgeIcon;
    }
}
