/*
 * Binds a received story question message to its row layout. It attaches a long-click listener,
 * applies the bubble background, and decides whether the subtitle shows the auto story tip.
 */
package chat.item2;

import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import app.databinding.InfoRowBinding;
import app.chat.bubble.BaseBubbleHolder;
import app.message.StoryQuestionMessage;
import adapter.ViewHolder;
import account.SessionManager;
import story.CallContent;

/**
 * 互动提问
 */
public final class StoryQaBinder extends BaseBubbleHolder<StoryQuestionMessage, InfoRowBinding> {

    public StoryQaBinder(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_receiver_story_qa;
    }

    @Override
    public int getVariableId() {
        return 35;
    }

    @Override
    public void bind(ViewHolder<InfoRowBinding> holder, StoryQuestionMessage data) {
        super.bind(holder, data);
        InfoRowBinding binding = holder.binding;
        binding.actionContainer.setOnLongClickListener(new MessageLongClickListener(this, data));
        setBubbleBackground(binding.actionContainer, data, false);

        // The tip appears only when the session flag is set, localId equals 1 and date is a
        // CallContent. In every other case the subtitle is set to GONE, so its visibility is
        // decided on each bind.
        if (SessionManager.isMainFlagZ()
        && data.localId == 1L
        && data.date instanceof CallContent) {
            showAutoStoryTip(binding.subtitleText);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }
    }
}
