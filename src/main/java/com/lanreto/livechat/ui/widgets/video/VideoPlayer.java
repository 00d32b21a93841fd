/*
 * Two callback types, each handed the player that raised the event, so one listener can serve
 * several players.
 */
package com.lanreto.livechat.ui.widgets.video;

/**
 * A video player view; its listeners hear when a video is ready and when it has played to the end.
 */
public interface VideoPlayer {
    interface OnPreparedListener {
        void onPrepared(VideoPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(VideoPlayer player);
    }
}
