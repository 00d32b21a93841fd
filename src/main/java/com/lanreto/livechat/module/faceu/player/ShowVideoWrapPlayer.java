/*
 * Plays a show video in a VideoView that is created on first use and fills the frame. play adds or
 * reuses that view, loops it once prepared, and forwards prepared and error events to the current
 * listener. stop halts playback. hide makes the frame invisible but keeps its space, and finish
 * removes the children and sets the frame gone.
 */
package com.lanreto.livechat.module.faceu.player;

import playback.VideoEventListener;
import android.widget.VideoView;
import android.net.Uri;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame hosting a looping show video.
 */
public class ShowVideoWrapPlayer extends FrameLayout {

    public ShowVideoWrapPlayer(Context context) {
        super(context);
    }

    public ShowVideoWrapPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowVideoWrapPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ends the show video for good: the hosted views are dropped and the frame is hidden.
     */
    public void finish() {
        removeAllViews();
        setVisibility(GONE);
    }

    private VideoView videoView;
    private VideoEventListener listener;

    /** Plays the show video at url on a loop; the listener hears when it is ready or fails. */
    public void play(String url, VideoEventListener listener) {
        // The listener is kept in a field rather than captured by the lambdas. That way the
        // callbacks reach whichever listener setListener installs later.
        this.listener = listener;
        if (videoView == null) {
            videoView = new VideoView(getContext());
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
        videoView.setOnPreparedListener(player -> {
            // Looping is set on each prepared MediaPlayer, so every new url loops as well.
            player.setLooping(true);
            if (this.listener != null) {
                this.listener.onPrepared();
            }
        });
        videoView.setOnErrorListener((player, what, extra) -> {
            if (this.listener != null) {
                this.listener.onError(what);
            }
            // Returning true marks the error as handled. VideoView then shows no error dialog of
            // its own and does not call a completion listener.
            return true;
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void stop() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void setListener(VideoEventListener listener) {
        this.listener = listener;
    }
}
