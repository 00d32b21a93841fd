/*
 * Binds one sent video-call message into a row. It attaches click and long-click handlers that
 * report through bubbleState, then sets a status text chosen by the message's count field. It then
 * applies the sent-side bubble background.
 */
package app.chat.adapter;

import app.chat.bubble.BaseBubbleHolder;
import app.databinding.FrameTextBinding2;
import adapter.ViewHolder;
import app.message.TimedMessage;
import app.prop.display.PropActionListener;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.ChatTimeFormatter;

/** Delegate for rendering a sent video call bubble. */
public final class SendVideoCallDelegate extends BaseBubbleHolder<TimedMessage, FrameTextBinding2> {

    /**
     * Unlike the received delegate, this one is given the action listener directly rather than the
     * message fragment.
     */
    public SendVideoCallDelegate(PropActionListener mBubbleState) {
        super(mBubbleState);
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_send_video_call;
    }

    @Override
    public final void bind(
            ViewHolder<FrameTextBinding2> holder,
            TimedMessage message) {
        super.bind(holder, message);
        // Handlers are rebuilt on each bind so a recycled row reports its current message. They
        // are attached before the text is set, the reverse of the received delegate, which has no
        // effect on the result.
        holder.binding.containerLayout.setOnClickListener(new SendVideoCallClickListener(this, message));
        holder.binding.containerLayout.setOnLongClickListener(new SendVideoCallLongClickListener(this, message));
        // 0 gives connected plus the formatted lastSeen clock time, 1 canceled, 2 no answer, 3
        // call rejected. Other values leave the text as it was.
        switch (message.count) {
            case 0:
                holder.binding.textView.setText(
                        holder.itemView.getContext().getResources().getString(R.string.connected)
                                + ChatTimeFormatter.formatClockTime(message.lastSeen));
                break;
            case 1:
                holder.binding.textView.setText(
                        holder.itemView.getContext().getResources().getString(R.string.canceled));
                break;
            case 2:
                // Count 2 reads "no answer" on the sent side, where the received side shows missed
                // calls.
                holder.binding.textView.setText(MiApp.instance.getResources().getString(R.string.no_answer));
                break;
            case 3:
                holder.binding.textView.setText(
                        MiApp.instance.getResources().getString(R.string.call_rejected));
                break;
        }
        // True selects the sent-side bubble background.
        setBubbleBackground(holder.binding.containerLayout, message, true);
    }
}
