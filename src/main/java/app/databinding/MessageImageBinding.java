/*
 * Abstract holder for an image message cell: a send-state view, a multi-layer image view and a
 * rounded avatar. It also carries a text string and an IndexedMessage model field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.message.IndexedMessage;
import com.lanreto.livechat.module.chat.content.adapter.SendStateView;
import com.lanreto.livechat.ui.widgets.MultiLayerImageView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class MessageImageBinding extends ViewDataBinding {

    public MessageImageBinding(Object bindingComponent, View root, SendStateView stateView,
            MultiLayerImageView imageView, RoundedImageView avatarImage) {
        super(bindingComponent, root, 0);
        this.stateView = stateView;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
    }

    public String text;

    public final SendStateView stateView;

    public final MultiLayerImageView imageView;

    public final RoundedImageView avatarImage;

    public IndexedMessage model;

    /**
     * Only text has an abstract setter; model is a plain public field with none.
     */
    public abstract void setText(String text);
}
