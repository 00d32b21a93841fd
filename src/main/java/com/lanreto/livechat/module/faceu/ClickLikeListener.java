/*
 * Sends the user's like to the server once the card's one-shot liked-heart animation finishes, so
 * the request follows the visual feedback. The reply goes to a ClickLikeCallback that holds this
 * listener and reaches the card through it. A stored flag is also set, which makes startGuideAnim
 * skip the like guide on later cards.
 */
package com.lanreto.livechat.module.faceu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.config2.ConfigurationStore;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.ResultCallback;

import com.lanreto.livechat.base.MiVideoChatActivity;

import com.trello.rxlifecycle3.LifecycleTransformer;

public final class ClickLikeListener extends AnimatorListenerAdapter {
    public final FaceItemView itemView;

    public ClickLikeListener(FaceItemView view) {
        itemView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The request is tied to the host activity's lifecycle, so the card's context must be a
        // MiVideoChatActivity or this cast throws.
        LifecycleTransformer rChatContext = ((MiVideoChatActivity) itemView.getContext()).bindUntilDestroy();
        String jid = itemView.anchor.id;
        boolean isLike = true;
        ResultCallback callback = new ClickLikeCallback(this);
        RequestParams params = new RequestParams();
        params.putValue(jid, "anchorJid");
        params.putValue(isLike, "isLike");
        params.putValue("card", "source");
        RequestFactory.queueRequest(rChatContext, "user_click_like", params, callback);
        ConfigurationStore.getInstance().putBoolean2("has_faceu_click_like", true);
    }
}
