/*
 * An RxJava Consumer that accepts and discards every result; SoundPlayer.release subscribes with
 * it.
 */
package com.lanreto.livechat.utility;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object result) throws Exception {
    }
}
