package com.lanreto.livechat.utility;

import android.media.MediaPlayer;

public final class ReleaseMapper implements si.g_2 {
    @Override
    public final Object apply(Object player) throws Exception {
        ((MediaPlayer) player).release();

        return Boolean.TRUE;
    }
}
