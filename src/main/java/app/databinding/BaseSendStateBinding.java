package app.databinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanreto.livechat.module.chat.content.adapter.SendStateView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SendStateBinding: its views and variables.
 */
public abstract class BaseSendStateBinding extends ViewDataBinding {
    public final FrameLayout mboundView0;
    public final ConstraintLayout giftView;
    public final ImageView mboundView1;
    public final SendStateView sendState;
    public app.message.TranslatableMessage mSendState;

    public BaseSendStateBinding(Object bindingComponent, View root, FrameLayout mboundView0, ConstraintLayout giftView, ImageView mboundView1, SendStateView sendState) {
        super(bindingComponent, root, 0);
        this.mboundView0 = mboundView0;
        this.giftView = giftView;
        this.mboundView1 = mboundView1;
        this.sendState = sendState;
    }

    public abstract void setSendState(app.message.TranslatableMessage sendState);
}
