/*
 * Abstract binding base holding a send-state view and a status icon, plus a CountedMessage view
 * model that starts null because the constructor does not set it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.message.CountedMessage;

import com.lanreto.livechat.module.chat.content.adapter.SendStateView;

public abstract class SendStateItemBinding extends ViewDataBinding {

    public CountedMessage viewModel;
    public final SendStateView sendStateView;
    public final ImageView statusIcon;

    public SendStateItemBinding(Object o, View view, SendStateView sendStateView, ImageView statusIcon) {
        super(o, view, 0);
        this.sendStateView = sendStateView;
        this.statusIcon = statusIcon;
    }
}
