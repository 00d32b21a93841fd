package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import app.contact.ChatContact;

/**
 * Abstract base for a conversation row: avatar, VIP badge, online dot, name, last message, time
 * and unread count.
 */
public abstract class AvatarBinding4 extends ViewDataBinding {
    public final FrameLayout container;
    public final RoundedImageView avatar;
    public final ImageView badge;
    public final TextView nameText;
    public final TextView timeText;
    public final RoundedImageView onlineStatus;
    public final TextView statusText;
    public final TextView messageText;

    public ChatContact item;

    /**
     * The views in the order the row's binding passes them: icon, iv_vip, last_message,
     * message_time, online_status, the unread count and user_name.
     */
    public AvatarBinding4(Object bindingComponent, View root, FrameLayout container, RoundedImageView avatar, ImageView badge, TextView messageText, TextView timeText, RoundedImageView onlineStatus, TextView statusText, TextView nameText) {
        // No observable local fields are tracked, so contact changes reach the views only through
        // a rebind.
        super(bindingComponent, root, 0);
        this.container = container;
        this.avatar = avatar;
        this.badge = badge;
        this.nameText = nameText;
        this.timeText = timeText;
        this.onlineStatus = onlineStatus;
        this.statusText = statusText;
        this.messageText = messageText;
    }

}
