/*
 * Holds back sticker messages meant for the current call target until the video chat fragment is
 * visible, then passes them to the base handling. Stickers for any other target go to the base
 * class at once.
 */
package com.lanreto.livechat.module.live.present;

import androidx.fragment.app.FragmentActivity;

import com.lanreto.livechat.module.live.view.PlaybackListener;
import com.lanreto.livechat.utility.Callback;

import app.message.TranslatableMessage;

import app.videocall.VideoChatFragment;

public final class ConfirmingPresenter extends LivePresentPresenter {
    public ConfirmingPresenter(FragmentActivity fragmentActivity, PlaybackListener playbackListener) {
        super(fragmentActivity, playbackListener);
    }

    @Override
    public final void handleStickerMessage(TranslatableMessage message) {
        // The message text is used as the jid to compare with the call target.
        String targetJid = message.text;
        PlaybackListener playbackListener = this.view;
        // The view must be a VideoChatFragment; the cast fails for any other PlaybackListener.
        if (((VideoChatFragment) playbackListener).isTargetJid(targetJid)) {
            ((VideoChatFragment) playbackListener).runWhenVisible(new Callback<Void>() {
                @Override
                public final void onResult(Void unused) {
                    ConfirmingPresenter.super.handleStickerMessage(message);
                }
            });
        } else {
            super.handleStickerMessage(message);
        }
    }
}
