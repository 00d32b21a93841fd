/*
 * Binds sent picture chat bubbles into a SendStateItemBinding layout. After the base bind, it
 * passes the message and bubbleState to the send-state view. It then installs click and long-click
 * listeners for the current message on the status icon. It starts no download and keeps no
 * boundItems entry.
 */
package app.chat.holder;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import adapter.ViewHolder;

import app.databinding.SendStateItemBinding;

import app.chat.bubble.BaseBubbleHolder;

import app.message.CountedMessage;

public final class SendPictureHolder extends BaseBubbleHolder<CountedMessage, SendStateItemBinding> {
    public SendPictureHolder(MiAbsMessageFragment miAbsMessageFragment) {
        super(miAbsMessageFragment);
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_send_picture;
    }


    @Override
    public final void bind(ViewHolder<SendStateItemBinding> viewHolder, CountedMessage countedMessage) {
        super.bind(viewHolder, countedMessage);
        SendStateItemBinding sendStateBinding2 = viewHolder.binding;
        sendStateBinding2.sendStateView.updateMessageState(countedMessage, bubbleState);
        // The listeners are replaced on every bind, so a recycled holder's icon always acts on the
        // message it now shows.
        sendStateBinding2.statusIcon.setOnClickListener(new SendPictureClickListener(this, countedMessage, viewHolder));
        sendStateBinding2.statusIcon.setOnLongClickListener(new SendPictureLongClickListener(this, countedMessage));
    }
}
