/*
 * Abstract binding that holds a chat header, a container, a message list, a frame and an image
 * view for subclasses. The views come in through the constructor and are kept in public final
 * fields, and no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.chat.content.MessageChatRecycleView;
import com.lanreto.livechat.module.chat.header.MessageChatHeader;

public abstract class MessageChatBinding2 extends ViewDataBinding {

    public final MessageChatHeader header;

    public final RelativeLayout container;

    public final MessageChatRecycleView recycleView;

    public final FrameLayout frame;

    public final ImageView image;

    public MessageChatBinding2(Object bindingComponent, View view, MessageChatHeader header, RelativeLayout container, MessageChatRecycleView recycleView, FrameLayout frame, ImageView image) {
        // Zero local fields, so the base class tracks no observables for this binding.
        super(bindingComponent, view, 0);
        this.header = header;
        this.container = container;
        this.recycleView = recycleView;
        this.frame = frame;
        this.image = image;
    }
}
