/*
 * Handles the server's reply to the like request that is sent when the user's liked-heart
 * animation ends. Every outcome is logged with the anchor id and country. A non-null reply is
 * stored on the card view, which then checks whether both sides have liked.
 */
package com.lanreto.livechat.module.faceu;

import analytics.EventLogger;

import app.remote.ResultCallback;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeResponse;

public final class ClickLikeCallback implements ResultCallback {
    public final ClickLikeListener listener;

    public ClickLikeCallback(ClickLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        VCProto$UserClickLikeResponse result = (VCProto$UserClickLikeResponse) obj;
        if (result == null) {
            EventLogger.logCardLikeMeDataResult(listener.itemView.anchor.id, "response null", listener.itemView.country, false);
        } else {
            EventLogger.logCardLikeMeDataResult(listener.itemView.anchor.id, "", listener.itemView.country, true);
            result.toString();
            // The card may already have been torn down by stop(). In that case a late reply must
            // not start the video-chat transition.
            if (listener.itemView.isStopOutside) return;
            listener.itemView.likeResponse = result;
            listener.itemView.bothLike();
        }
    }

    @Override
    public void onError(String errorMessage) {
        EventLogger.logCardLikeMeDataResult(listener.itemView.anchor.id, errorMessage, listener.itemView.country, false);
    }
}
