/*
 * Binds a received missed-call message to its bubble layout. bind sets the title to the
 * missed-calls string, attaches click and long-click listeners to the container, and applies the
 * bubble background. Both listeners read bubbleState from this holder only when an event fires.
 */
package chat.item2;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import app.databinding.FrameTextBinding3;
import app.chat.bubble.BaseBubbleHolder;
import app.message.BlankMessage;
import adapter.ViewHolder;

/**
 * 互动通话（未接来电）
 */
public final class StoryCallBinder extends BaseBubbleHolder<BlankMessage, FrameTextBinding3> {

    public StoryCallBinder(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_receiver_story_call;
    }

    @Override
    public int getVariableId() {
        return 35;
    }

    @Override
    public void bind(ViewHolder<FrameTextBinding3> holder, BlankMessage data) {
        // The base binding runs first. New listeners holding the current message replace the old
        // ones on every bind, so a reused row acts on its new data.
        super.bind(holder, data);
        FrameTextBinding3 binding = holder.binding;
        binding.titleText.setText(holder.itemView.getContext().getResources().getString(R.string.missed_calls));
        binding.container.setOnClickListener(new CallClickListener(this, data));
        binding.container.setOnLongClickListener(new CallLongClickListener(this, data));
        setBubbleBackground(binding.container, data, false);
    }

}
