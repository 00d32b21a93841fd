/*
 * Binds received gift-picture chat bubbles into an ExpandableImageBinding layout. bind shows a
 * placeholder and records in boundItems which message the holder now shows. Then, only when the
 * context is a MiVideoChatActivity that passes isValidActivity, it subscribes to a download of
 * fourthText tied to that activity's lifetime. TextResultCallback or ErrorCallback then calls
 * bindListeners and loads the image, after checking boundItems.
 */
package app.chat.holder;

import android.content.Context;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.utility.UIHelper;

import adapter.ViewHolder;

import app.remote.RequestHelper;

import app.databinding.ExpandableImageBinding;

import app.chat.bubble.BaseBubbleHolder;

import app.prop.display.PropActionListener;

import app.chat.message.TranslateSessionHolder;

import app.message.FlaggedMessage;

public final class GiftPictureReceiverHolder extends BaseBubbleHolder<FlaggedMessage, ExpandableImageBinding> {
    public GiftPictureReceiverHolder(MiAbsMessageFragment miAbsMessageFragment) {
        super(miAbsMessageFragment);
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_receiver_askfor_gift_pic;
    }


    /**
     * Both handlers read bubbleState when the event fires rather than when they are installed.
     * This is called from the download callbacks, so the handlers are attached only after a result
     * or error arrives.
     */
    public final void bindListeners(final ViewHolder<ExpandableImageBinding> holder, final FlaggedMessage message) {
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (bubbleState != null) {
                    // The holder goes into the item view's tag before the callback, so whoever
                    // receives the view can read the holder back from it.
                    holder.itemView.setTag(holder);
                    bubbleState.onPropLongClick(message, holder.itemView);
                }
            }
        });
        holder.binding.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                PropActionListener listener = bubbleState;
                if (listener != null) {
                    listener.onPropAction(message, view);
                    return true;
                }
                // Returning false leaves the long press unconsumed, so default handling continues.
                return false;
            }
        });
    }

    @Override
    public final void bind(final ViewHolder<ExpandableImageBinding> holder, FlaggedMessage message) {
        final FlaggedMessage message2 = message;
        message2.loadDate();
        final boolean enabled = message2.enabled;
        // The expanded flag is the same value given to both callbacks, which pass its inverse to
        // PictureLoader.
        holder.binding.setExpanded(enabled);
        super.bind(holder, message2);
        // The image is reset on every bind so a recycled holder never shows the previous message's
        // picture while the new download runs.
        holder.binding.imageView.setImageResource(R.drawable.bubble_pic_receiver_placeholder);
        Context context = holder.itemView.getContext();
        // This is recorded before subscribing because the callbacks compare against this entry to
        // detect a rebind.
        boundItems.put(holder, message2);
        // Any other context, or an activity failing isValidActivity, skips the download, leaving
        // only the placeholder.
        if (context instanceof MiVideoChatActivity) {
            MiVideoChatActivity activity = (MiVideoChatActivity) context;
            if (UIHelper.isValidActivity(activity)) {
                RequestHelper.subscribe(TranslateSessionHolder.getInstance().getContactManager().download(message2.fourthText), activity.bindUntilDestroy(), new TextResultCallback(this, holder, message2, enabled), new ErrorCallback(this, holder, message2, enabled));
            }
        }
    }
}
