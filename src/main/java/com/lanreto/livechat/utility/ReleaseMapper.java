/*
 * An RxJava mapping function that releases the MediaPlayer it receives and emits Boolean.TRUE;
 * SoundPlayer.release uses it to free a player inside an Observable pipeline.
 */
package com.lanreto.livechat.utility;

import android.media.MediaPlayer;
import io.reactivex.functions.Function;

public final class ReleaseMapper implements Function {
    /**
     * Any input that is not a MediaPlayer fails with ClassCastException.
     */
    @Override
    public final Object apply(Object player) throws Exception {
        ((MediaPlayer) player).release();

        return Boolean.TRUE;
    }
}
