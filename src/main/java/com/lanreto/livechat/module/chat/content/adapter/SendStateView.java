/*
 * Shows a message's delivery state with three overlaid indicators: a progress bar while sending, a
 * tappable failure image when sending failed, and an icon after a successful send whose
 * translation metadata is marked. The host binds the view through updateMessageState. That method
 * stores the message and listener that onClick later forwards, so a click reaches a listener only
 * after at least one update.
 */
package com.lanreto.livechat.module.chat.content.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import api.request.ChatItem;
import api.request.MessageStatus;
import app.databinding.LoadingBinding4;
import app.message.TranslationMessage;
import app.prop.display.PropActionListener;
import meta.MessageMeta;

import com.lanreto.live.chat.R;

public class SendStateView extends FrameLayout implements View.OnClickListener {
    private LoadingBinding4 viewSendStateBinding;
    private ChatItem messageModel;
    private PropActionListener onItemClickListener;

    public SendStateView(Context context) {
        super(context);
        init();
    }

    public SendStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this frame. Every constructor calls this before updateMessageState
     * can touch the binding. The failure image is the only child given a click handler.
     */
    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        viewSendStateBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.view_send_state, this, true);
        viewSendStateBinding.backgroundImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The click is forwarded only when the clicked view's id is send_failed, and it passes the
        // message stored by the last update. With no listener set, the click is dropped.
        if (view.getId() == R.id.send_failed) {
            if (onItemClickListener != null) {
                onItemClickListener.onPropClick(messageModel);
            }
        }
    }

    /**
     * Each call makes at most one indicator visible. A status other than the three handled here
     * leaves the visibilities as the previous call set them, which matters when the view is
     * rebound to another message.
     */
    public void updateMessageState(ChatItem messageModel, PropActionListener onItemClickListener) {
        this.messageModel = messageModel;
        this.onItemClickListener = onItemClickListener;

        if (messageModel.status == MessageStatus.Sending) {   // 发送中
            viewSendStateBinding.progressBar.setVisibility(View.VISIBLE);
            viewSendStateBinding.backgroundImage.setVisibility(View.GONE);
            viewSendStateBinding.iconImage.setVisibility(View.GONE);
        } else if (messageModel.status == MessageStatus.SendFailed) {   // 发送失败
            viewSendStateBinding.progressBar.setVisibility(View.GONE);
            viewSendStateBinding.backgroundImage.setVisibility(View.VISIBLE);
            viewSendStateBinding.iconImage.setVisibility(View.GONE);
        } else if (messageModel.status == MessageStatus.SendSuccess) {  // 发送成功
            // Only a translation message whose meta is present and marked shows the icon. The
            // early return keeps the code below from hiding it again.
            if (messageModel instanceof TranslationMessage) {
                TranslationMessage translationMessage = (TranslationMessage) messageModel;
                MessageMeta messageMeta = translationMessage.translation;
                if (messageMeta != null && messageMeta.isMarked()) {
                    viewSendStateBinding.progressBar.setVisibility(View.GONE);
                    viewSendStateBinding.backgroundImage.setVisibility(View.GONE);
                    viewSendStateBinding.iconImage.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // Plain successful messages, and translation messages without marked meta, show no
            // indicator.
            viewSendStateBinding.progressBar.setVisibility(View.GONE);
            viewSendStateBinding.backgroundImage.setVisibility(View.GONE);
            viewSendStateBinding.iconImage.setVisibility(View.GONE);
        }
    }
}
