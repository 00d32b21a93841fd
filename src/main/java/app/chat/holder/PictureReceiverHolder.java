/*
 * Binds received picture chat bubbles into a MultiImageBinding layout. bind shows a placeholder,
 * records the holder's current message in boundItems and subscribes to a download of fourthText
 * for the activity's lifetime. Results go to ConfirmAcceptor and FailureAcceptor. bindPicture is
 * the follow-up step: it attaches ItemClickListener and ItemLongClickListener and loads the
 * picture, but only while the holder still shows that message.
 */
package app.chat.holder;

import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import adapter.ViewHolder;

import app.remote.RequestHelper;

import app.databinding.MultiImageBinding;

import app.chat.bubble.BaseBubbleHolder;

import app.chat.message.TranslateSessionHolder;

import account.SessionManager;

import story.CallContent;


import app.remote.ConfirmAcceptor;

import app.message.CountedMessage;

import app.chat.holder.PictureLoader;

public final class PictureReceiverHolder extends BaseBubbleHolder<CountedMessage, MultiImageBinding> {
    public PictureReceiverHolder(MiAbsMessageFragment miAbsMessageFragment) {
        super(miAbsMessageFragment);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_receiver_picture;
    }


    /**
     * It does nothing when the image view is missing or has no context. It also does nothing when
     * an identity check against boundItems shows the holder was rebound to another message.
     */
    public final void bindPicture(CountedMessage countedMessage, ViewHolder viewHolder, String avatarKey, boolean unselectable) {
        View findViewById = ((MultiImageBinding) viewHolder.binding).imageView;
        if (findViewById != null && boundItems.get(viewHolder) == countedMessage) {
            if (findViewById.getContext() != null) {
                MultiImageBinding multiImageBinding = (MultiImageBinding) viewHolder.binding;
                multiImageBinding.imageView.setOnClickListener(new ItemClickListener(this, viewHolder, countedMessage));
                multiImageBinding.imageView.setOnLongClickListener(new ItemLongClickListener(this, countedMessage));
                PictureLoader.load(multiImageBinding.imageView, avatarKey, unselectable);
            }
        }
    }

    @Override
    public final void bind(ViewHolder<MultiImageBinding> viewHolder, CountedMessage countedMessage) {
        countedMessage.loadDate();
        // The loading flag comes from selected2 and is also handed to both download callbacks.
        boolean loading = countedMessage.selected2;
        viewHolder.binding.setLoading(loading);
        super.bind(viewHolder, countedMessage);
        MultiImageBinding multiImageBinding = viewHolder.binding;
        multiImageBinding.imageView.setImageResource(R.drawable.bubble_pic_receiver_placeholder);
        // The item view's context must be a MiVideoChatActivity; this cast has no instanceof
        // check.
        MiVideoChatActivity miVideoChatActivity = (MiVideoChatActivity) viewHolder.itemView.getContext();
        // This is stored before subscribing so the callbacks' identity check sees this message.
        boundItems.put(viewHolder, countedMessage);
        RequestHelper.subscribe(TranslateSessionHolder.getInstance().getContactManager().download(countedMessage.fourthText), miVideoChatActivity.bindUntilDestroy(), new ConfirmAcceptor(countedMessage, this, viewHolder, loading), new FailureAcceptor(countedMessage, this, viewHolder, loading));
        // The tip shows only when isMainFlagZ holds, localId is 1 and date is a CallContent. Every
        // other case hides the text view so a recycled holder never keeps an earlier tip.
        if (SessionManager.isMainFlagZ() && countedMessage.localId == 1 && (countedMessage.date instanceof CallContent)) {
            showAutoStoryTip(multiImageBinding.textView);
        } else {
            multiImageBinding.textView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getVariableId() {
        return 0;
    }
}
