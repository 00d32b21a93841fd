/*
 * Holds references to the avatar, cover, icons, texts and divider of a user info layout for a
 * concrete subclass, with an abstract setStateIndex and a public stateIndex field beside it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class UserInfoBinding extends ViewDataBinding {

    public final RoundedImageView avatarView;
    public final ImageView coverImage;
    public final View divider;
    public final ImageView genderIcon;
    public final ImageView arrowIcon;
    public final TextView nameText;
    public final TextView levelText;
    public final TextView followText;
    public final TextView countText;
    public int stateIndex;
    /**
     * Arguments are stored as given; the order mixes types, with genderIcon between two TextViews
     * and countText between the divider and arrowIcon, so passing them positionally needs care.
     */
    public UserInfoBinding(final Object _bindingComponent, final View _root, final RoundedImageView avatarView,
                           final TextView nameText, final TextView levelText, final ImageView genderIcon,
                           final TextView followText, final ImageView coverImage, final View divider, final TextView countText, final ImageView arrowIcon) {
        // Zero local fields are registered for change tracking.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.genderIcon = genderIcon;
        this.followText = followText;
        this.coverImage = coverImage;
        this.divider = divider;
        this.countText = countText;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setStateIndex(
            int novalue);
}
