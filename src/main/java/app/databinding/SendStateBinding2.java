package app.databinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import api.request.ChatTextItem;
import app.message.CountedMessage;
import com.lanreto.livechat.module.chat.content.adapter.SendStateView;
import images.AvatarLoader;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SendStateBinding3: its views and variables.
 */
public abstract class SendStateBinding2 extends ViewDataBinding {
    public final SendStateView sendStateView;
    public final ImageView statusIcon;

    public SendStateBinding2(Object bindingComponent, View root, SendStateView sendStateView, ImageView statusIcon) {
        super(bindingComponent, root, 0);
        this.sendStateView = sendStateView;
        this.statusIcon = statusIcon;
    }
}
