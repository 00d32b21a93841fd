/*
 * Chat-list holder for an incoming invite notice. bind fills the label with the message's notice
 * text and wires the button and the bubble's long press to the bubbleState callbacks inherited
 * from BaseBubbleHolder. Both listeners read bubbleState when the event fires, not at bind time,
 * so a state set or cleared later is seen, and a null state makes the taps do nothing.
 */
package app.chat.invite;

import android.view.View;

import adapter.ViewHolder;

import app.chat.bubble.BaseBubbleHolder;
import app.databinding.BottomBarBinding;
import app.message.NoticeMessage;
import app.prop.display.PropActionListener;

import com.lanreto.live.chat.R;

public final class InviteReceiverItem extends BaseBubbleHolder<NoticeMessage, BottomBarBinding> {
    public InviteReceiverItem(PropActionListener propActionListener) {
        super(propActionListener);
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_chat_invite;
    }

    @Override
    public final void bind(final ViewHolder<BottomBarBinding> viewHolder, final NoticeMessage noticeMessage) {
        super.bind(viewHolder, noticeMessage);
        BottomBarBinding bottomBarBinding = viewHolder.binding;
        bottomBarBinding.label.setText(noticeMessage.noticeText);
        bottomBarBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (InviteReceiverItem.this.bubbleState != null) {
                    InviteReceiverItem.this.bubbleState.onPropLongClick(noticeMessage, viewHolder.itemView);
                }
            }
        });
        bottomBarBinding.firstLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                if (InviteReceiverItem.this.bubbleState != null) {
                    InviteReceiverItem.this.bubbleState.onPropAction(noticeMessage, view);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        BaseBubbleHolder.setBubbleBackground(bottomBarBinding.firstLayout, noticeMessage, false);
    }
}
