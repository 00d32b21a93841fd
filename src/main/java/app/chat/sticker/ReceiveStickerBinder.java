/*
 * Binds a received sticker bubble from a MediaMessage. BaseBubbleHolder's bind runs first. Then a
 * long press on the image view is routed to bubbleState.onPropAction with the message and the
 * pressed view.
 */
package app.chat.sticker;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import adapter.ViewHolder;
import app.chat.bubble.BaseBubbleHolder;
import app.databinding.FrameImageBinding;
import app.message.MediaMessage;

/**
 * A sticker the user received; a long press opens the message's options.
 */
public final class ReceiveStickerBinder extends BaseBubbleHolder<MediaMessage, FrameImageBinding> {
    public ReceiveStickerBinder(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_sticker;
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final void bind(ViewHolder<FrameImageBinding> holder, final MediaMessage item) {
        super.bind(holder, item);
        holder.binding.imageView.setOnLongClickListener(v -> {
            // bubbleState may be null; the press then does nothing here.
            if (bubbleState != null) {
                bubbleState.onPropAction(item, v);
            }
            // Returning false leaves the long press unconsumed, so the view's other long-press
            // handling can still run.
            return false;
        });
    }
}
