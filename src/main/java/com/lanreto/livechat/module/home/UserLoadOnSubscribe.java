/*
 * Finds the peer user for a call record and hands off to CallRecordManager.recordVideoCall. It
 * fails the emitter when nobody is logged in, uses the cached user for the jid when there is one,
 * and otherwise loads the user over XMPP. VideoHistoryConsumer records the call when that load
 * succeeds, and ResultDispatcher receives any failure.
 */
package com.lanreto.livechat.module.home;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import auth.AuthManager;
import storage.EntityStore;
import app.callbacks.ResultDispatcher;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;

public final class UserLoadOnSubscribe implements CompletableOnSubscribe {

    public final String jid;
    /**
     * Passed straight through as recordVideoCall's videoType, so 5 marks the message rejected;
     * loadAndRecordCall supplies 6.
     */
    public final int videoType;
    public final int step;
    public final String identifyName;

    public UserLoadOnSubscribe(int videoType, int step, String jid, String identifyName) {
        this.jid = jid;
        this.videoType = videoType;
        this.step = step;
        this.identifyName = identifyName;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        User currentUser = AuthManager.getCurrentUser();
        if (currentUser == null) {
            emitter.onError(new IllegalArgumentException("current user null"));
            return;
        }
        //先检查缓存中是否已有该用户
        User cachedUser = EntityStore.fetchUser(jid);
        if (cachedUser != null) {
            CallRecordManager.recordVideoCall(cachedUser, currentUser, jid, videoType, step, identifyName, emitter);
            return;
        }
        // JidCreate.from throws on a malformed jid string, and Completable.create turns an
        // exception thrown from subscribe into an error on the emitter.
        Jid jId = JidCreate.from(jid);
        // No scheduler is set on the load, so the success and error callbacks run wherever the
        // Single emits.
        Single<User> chatSDKLoadUser = XMPPManager.shared().userManager.loadUserFromJid(jId);
        chatSDKLoadUser.subscribeWith(new ConsumerSingleObserver<>(new VideoHistoryConsumer(currentUser, jid, videoType, step, identifyName, emitter),
                new ResultDispatcher(emitter, 16)));

    }
}
