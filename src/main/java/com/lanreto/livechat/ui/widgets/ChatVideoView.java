/*
 * Plays a video from a path string on a TextureView, using one MediaPlayer. The player is created
 * only when the texture surface becomes available, so a path given earlier is just stored and
 * loaded at that point. Later setSource calls reset and reload the existing player. Preparation is
 * asynchronous and onPrepared does nothing, so playback begins only when start is called on a
 * prepared player or a finished clip loops back. Detaching from the window, stop and playback
 * errors each tear the player down.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class ChatVideoView extends TextureView implements
        TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {


    private Surface surface;
    private String sourcePath;
    private MediaPlayer player;
    /**
     * Defaults to true. It is read when a source is loaded on surface creation and again on each
     * completion.
     */
    private boolean mLooping = true;
    private PlayListener playListener;

    public ChatVideoView(Context context) {
        this(context, null);
    }

    public ChatVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /**
     * Releases the player and surface, and stops listening for new surfaces so no new player is
     * created after teardown.
     */
    private void release() {
        try {
            player.release();
            if (surface != null) {
                surface.release();
            }
            setSurfaceTextureListener(null);
            player.setOnPreparedListener(null);
            player.setOnCompletionListener(null);
        } catch (Exception w) {
            w.printStackTrace();
        }
    }


    @Override
    public void onCompletion(MediaPlayer arg0) {
        // When looping, a finished clip is started again; otherwise the player is reset and
        // released.
        if (mLooping) {
            start();
        } else {
            if (arg0 != null) {
                try {
                    arg0.reset();
                    arg0.release();
                } catch (Exception w) {
                    w.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Teardown runs only if a surface has created a player.
            if (player != null) {
                player.reset();
                release();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        if (arg0 != null) {
            try {
                // Resets and releases the failed player; returning false reports the error as not
                // handled.
                arg0.reset();
                arg0.release();
            } catch (Exception w) {
                w.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture paramSurfaceTexture, int paramInt1, int paramInt2) {
        // The Surface wraps this texture so MediaPlayer can render into the view.
        surface = new Surface(paramSurfaceTexture);
        try {
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            player.setSurface(surface);
            // Without a stored path the player stays idle until setSource supplies one.
            if (sourcePath != null) {
                player.setDataSource(sourcePath);
                player.setLooping(mLooping);
                player.prepareAsync();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // An illegal state during setup resets the player to idle.
            player.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture paramSurfaceTexture) {
        paramSurfaceTexture.release();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture paramSurfaceTexture, int paramInt1, int paramInt2) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture paramSurfaceTexture) {

    }

    public void pause() {
        try {
            // Pausing applies only to a playing player; an illegal state is logged, not thrown.
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setLooping(boolean looping){
        mLooping = looping;
    }

    public void setPlayListener(PlayListener listener) {
    }

    public interface PlayListener {
    }

    /**
     * Set video source.
     *
     * @param path string format path
     */
    public void setSource(String path) {
        sourcePath = path;
        if (player != null && path != null) {
            try {
                // reset returns the player to idle, which setDataSource requires before a new
                // source can be set.
                player.reset();
                player.setDataSource(path);
                player.prepareAsync();
            } catch (Exception w) {
                w.printStackTrace();
            }
        }
    }

    /**
     * Start playing video
     */
    public void start() {
        try {
            // Skips the call when already playing, so repeated calls have no effect.
            if (player != null && !player.isPlaying()) {
                player.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stop Video
     */
    public void stop() {
        try {
            if (null != player) {

                // Listeners are cleared before reset so no completion or error callback runs
                // during teardown.
                player.setOnCompletionListener(null);
                player.setOnPreparedListener(null);
                player.setOnErrorListener(null);

                player.reset();

                release();

            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

}
