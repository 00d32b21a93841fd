/*
 * Binds one received video-call message into a row. The row shows a status label chosen by the
 * message's count field. It also gets click and long-click handlers that report back through this
 * delegate's bubbleState, and the received-side bubble background.
 */
package app.chat.adapter;

import app.chat.bubble.BaseBubbleHolder;
import app.databinding.FrameLinearBinding;
import adapter.ViewHolder;
import app.message.TimedMessage;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.utility.ChatTimeFormatter;

/** Delegate for rendering a received video call bubble. */
public final class ReceivedVideoCallDelegate
        extends BaseBubbleHolder<TimedMessage, FrameLinearBinding> {

    public ReceivedVideoCallDelegate(MiAbsMessageFragment mMessageFragment) {
        super(mMessageFragment);
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_receiver_video_call;
    }

    @Override
    public final void bind(
            ViewHolder<FrameLinearBinding> holder,
            TimedMessage message) {
        super.bind(holder, message);
        // Count picks the label. 0 gives connected plus the formatted lastSeen clock time, 1
        // canceled, 2 missed calls, 3 call rejected. Any other value leaves the label unchanged by
        // this method.
        switch (message.count) {
            case 0:
                holder.binding.label.setText(
                        holder.itemView.getContext().getResources().getString(R.string.connected)
                                + ChatTimeFormatter.formatClockTime(message.lastSeen));
                break;
            case 1:
                holder.binding.label.setText(
                        holder.itemView.getContext().getResources().getString(R.string.canceled));
                break;
            case 2:
                holder.binding.label.setText(
                        holder.itemView.getContext().getResources().getString(R.string.missed_calls));
                break;
            case 3:
                // This case reads the string from the application-wide resources rather than the
                // row's context.
                holder.binding.label.setText(
                        MiApp.instance.getResources().getString(R.string.call_rejected));
                break;
        }
        // New listeners are made on every bind so they carry the message now shown. A recycled row
        // would otherwise report the message it held before.
        holder.binding.linearRow.setOnClickListener(new ItemClickListener(this, message));
        holder.binding.linearRow.setOnLongClickListener(new ItemLongClickListener(this, message));
        // False selects the received-side background; the sent delegate passes true.
        setBubbleBackground(holder.binding.linearRow, message, false);
    }
}
