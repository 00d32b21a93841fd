package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import app.contact.ChatContact;

/**
 * Abstract base for a contact avatar row with badge, name, level, status and count texts.
 */
public abstract class AvatarBinding4 extends ViewDataBinding {
    public final FrameLayout container;
    public final RoundedImageView avatar;
    public final ImageView badge;
    public final TextView nameText;
    public final TextView levelText;
    public final RoundedImageView frameAvatar;
    public final TextView statusText;
    public final TextView countText;

    public ChatContact item;

    /**
     * Parameters named countText and countText2 are stored as statusText and countText.
     */
    public AvatarBinding4(Object bindingComponent, View root, FrameLayout container, RoundedImageView avatar, ImageView badge, TextView nameText, TextView levelText, RoundedImageView frame, TextView countText, TextView countText2) {
        // No observable local fields are tracked, so contact changes reach the views only through
        // a rebind.
        super(bindingComponent, root, 0);
        this.container = container;
        this.avatar = avatar;
        this.badge = badge;
        this.nameText = nameText;
        this.levelText = levelText;
        this.frameAvatar = frame;
        this.statusText = countText;
        this.countText = countText2;
    }

}
