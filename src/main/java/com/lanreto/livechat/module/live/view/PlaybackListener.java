/*
 * Callbacks from a chat playback: received messages, current time, seek completion and progress.
 */
package com.lanreto.livechat.module.live.view;

import api.request.ChatItem;

public interface PlaybackListener {
    void onMessageReceived(ChatItem message);

    void onPlaybackTime(long time);

    void onSeekComplete(long position, boolean finished);

    void onProgressChanged(int progress);
}
