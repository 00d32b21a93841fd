/*
 * Binds a reply message into the receiver-manager chat bubble layout. After the base holder binds,
 * it puts a long-click listener on the header and hides the footer and divider. It shows the
 * action text only when the message has a real reply target, and then applies the bubble
 * background to the header.
 */
package chat.item3;

import android.text.TextUtils;
import android.view.View;

import adapter.ViewHolder;

import app.chat.bubble.BaseBubbleHolder;
import app.databinding.SettingsPanelBinding;
import app.message.ReplyMessage;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

public final class ReceiverManagerBinder extends BaseBubbleHolder<ReplyMessage, SettingsPanelBinding> {
    public ReceiverManagerBinder(final MiAbsMessageFragment miAbsMessageFragment) {
        super(miAbsMessageFragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_manager;
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final void bind(final ViewHolder<SettingsPanelBinding> viewHolder, final ReplyMessage replyMessage) {
        super.bind(viewHolder, replyMessage);
        final SettingsPanelBinding binding = viewHolder.binding;
        binding.headerLayout.setOnLongClickListener(new ItemLongClickListener(this, replyMessage));
        binding.footerLayout.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        // A reply target that is empty, or the text "null" in any letter case such as "NULL",
        // counts as absent. Visibility is set in both branches so a reused view never keeps the
        // state from an earlier message.
        if (TextUtils.isEmpty(replyMessage.replyTo) || "null".equals(replyMessage.replyTo.toLowerCase())) {
            binding.actionText.setVisibility(View.GONE);
        }
        else {
            binding.actionText.setVisibility(View.VISIBLE);
        }
        BaseBubbleHolder.setBubbleBackground(binding.headerLayout, replyMessage, false);
    }
}
