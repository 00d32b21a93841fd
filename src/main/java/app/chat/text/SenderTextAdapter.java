/*
 * Binds an outgoing text message into its row. After the base binding it updates the send-state
 * view from the item and bubbleState, puts a long-press listener on the status text and sets the
 * sender-side bubble background. timeText shows a warning string chosen from the translation's
 * flags, or is hidden.
 */
package app.chat.text;

import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import app.chat.bubble.BaseBubbleHolder;
import app.databinding.SendStateBinding5;
import app.message.TranslationMessage;

import adapter.ViewHolder;

public final class SenderTextAdapter extends BaseBubbleHolder<TranslationMessage, SendStateBinding5> {
    public SenderTextAdapter(MiAbsMessageFragment chatMsgFragment) {
        super(chatMsgFragment);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_send_text;
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final void bind(ViewHolder<SendStateBinding5> holder, TranslationMessage item) {
        super.bind(holder, item);
        SendStateBinding5 binding = holder.binding;
        binding.sendState.updateMessageState(item, bubbleState);
        binding.statusText.setOnLongClickListener(new SenderMessageLongClickListener(this, item));
        BaseBubbleHolder.setBubbleBackground(binding.statusText, item, true);
        // Flag 3 is tested before flag 2, so a translation carrying both shows
        // porn_sen_sender_tip; with neither flag or no translation, timeText is hidden so a reused
        // row loses an earlier warning.
        if (item.translation == null) {
            binding.timeText.setVisibility(View.GONE);
        } else if (item.translation.hasFlag(3)) {
            binding.timeText.setText(MiApp.instance.getResources().getString(R.string.porn_sen_sender_tip));
            binding.timeText.setVisibility(View.VISIBLE);
        } else if (item.translation.hasFlag(2)) {
            binding.timeText.setText(MiApp.instance.getResources().getString(R.string.offline_sen_tip));
            binding.timeText.setVisibility(View.VISIBLE);
        } else {
            binding.timeText.setVisibility(View.GONE);
        }
    }
}
