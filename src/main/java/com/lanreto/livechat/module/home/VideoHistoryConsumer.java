/*
 * Success callback for the remote user load: it records the call with the loaded user as the peer
 * and the stored current user. The original emitter is passed along so recordVideoCall completes
 * it or signals an error.
 */
package com.lanreto.livechat.module.home;

import co.weldania.core.dao.User;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Consumer;

public final class VideoHistoryConsumer implements Consumer<User> {

    public final User user;
    public final String jid;
    public final int videoType;
    public final int step;
    public final String identifyName;
    public final CompletableEmitter emitter;

    public VideoHistoryConsumer(User user, String jId, int videoType, int step, String identifyName, CompletableEmitter emitter) {
        this.user = user;
        this.jid = jId;
        this.videoType = videoType;
        this.step = step;
        this.identifyName = identifyName;
        this.emitter = emitter;
    }

    @Override
    public void accept(User user1) throws Exception {
        // Argument order matters: user1 becomes the message sender and thread peer, while the
        // field user is the logged-in user.
        CallRecordManager.recordVideoCall(user1, user, jid, videoType, step, identifyName, emitter);
    }
}
