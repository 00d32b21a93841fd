/*
 * Wraps one MediaPlayer and the URI it plays. The inner PlayerListener starts playback as soon as
 * the player is prepared and marks errors as handled. release stops playback, detaches every
 * listener and clears both fields. It then hands the old player to an Observable that releases it
 * through ReleaseMapper.
 */
package com.lanreto.livechat.utility;

import android.media.MediaPlayer;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import app.remote.RequestHelper;

public final class SoundPlayer {

    public static SoundPlayer instance;

    public Uri uri;

    public MediaPlayer player;

    /**
     * One listener object serves all four callback kinds and reads the current player and uri from
     * the enclosing instance.
     */
    public final PlayerListener listener = new PlayerListener();

    public final class PlayerListener implements MediaPlayer.OnCompletionListener
                                                , MediaPlayer.OnErrorListener
                                                , MediaPlayer.OnBufferingUpdateListener
                                                , MediaPlayer.OnPreparedListener {

        @Override
        public final void onCompletion(MediaPlayer mp) {
            Uri uri = SoundPlayer.this.uri;
        }

        /**
         * Returning true marks the error as handled, so MediaPlayer does not go on to call
         * onCompletion.
         */
        @Override
        public final boolean onError(MediaPlayer mp, int what, int extra) {
            Uri uri = SoundPlayer.this.uri;
            return true;
        }

        @Override
        public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        }

        @Override
        public final void onPrepared(MediaPlayer mp) {
            Uri uri = SoundPlayer.this.uri;

            // The null check covers the case where release ran before preparation finished.
            if (player != null) {
                player.start();
            }
        }
    }

    public final void release() {
        if (player != null) {
            // stop is called only while playing; the listeners are then cleared so a late callback
            // does not reach this object.
            if (player.isPlaying()) {
                player.stop();
            }

            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnBufferingUpdateListener(null);
            player.setOnPreparedListener(null);

            MediaPlayer released = player;
            // The field is cleared before the asynchronous release, so no later call here touches
            // the player being freed.
            player = null;

            // the player is released off the caller's thread
            Observable source = Observable.just(released);
            RequestHelper.subscribe(new ObservableMap<>(source, new ReleaseMapper()), new ResultConsumer());
        }

        // The URI is cleared even when there was no player.
        uri = null;
    }
}
