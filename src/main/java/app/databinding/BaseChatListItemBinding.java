package app.databinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.contact.ChatContact;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ChatListItemBinding: its views and variables.
 */
public abstract class BaseChatListItemBinding extends ViewDataBinding {
    public final FrameLayout mboundView0;
    public final RoundedImageView icon;
    public final ImageView ivVip;
    public final TextView lastMessage;
    public final TextView messageTime;
    public final RoundedImageView onlineStatus;
    public final TextView mboundView1;
    public final TextView userName;

    public BaseChatListItemBinding(Object bindingComponent, View root, FrameLayout mboundView0, RoundedImageView icon, ImageView ivVip, TextView lastMessage, TextView messageTime, RoundedImageView onlineStatus, TextView mboundView1, TextView userName) {
        super(bindingComponent, root, 0);
        this.mboundView0 = mboundView0;
        this.icon = icon;
        this.ivVip = ivVip;
        this.lastMessage = lastMessage;
        this.messageTime = messageTime;
        this.onlineStatus = onlineStatus;
        this.mboundView1 = mboundView1;
        this.userName = userName;
    }
}
