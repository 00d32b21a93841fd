/*
 * Abstract binding for a message row with a frame, a content layout, an avatar image and a
 * SendStateView, plus a TranslatableMessage variable. Subclasses bind that variable through
 * setSendState.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.chat.content.adapter.SendStateView;

import app.message.TranslatableMessage;

public abstract class SendStateBinding7 extends ViewDataBinding {
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final ImageView avatarView;
    public final SendStateView sendStateView;

    /**
     * This is the message variable. The constructor's parameter named sendState is the view,
     * stored in sendStateView, not this field.
     */
    public TranslatableMessage sendState;

    public SendStateBinding7(Object bindingComponent, View root, FrameLayout container, ConstraintLayout contentLayout,
                             ImageView avatarView, SendStateView sendState) {
        // The 0 is the count of observed local fields, so field changes are not tracked here.
        super(bindingComponent, root, 0);
        this.container = container;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.sendStateView = sendState;
    }

    public abstract void setSendState(TranslatableMessage translatableMessage);

}
