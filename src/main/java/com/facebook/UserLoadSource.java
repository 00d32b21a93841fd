/*
 * Wraps a jid lookup in an RxJava Single: each subscription asks AuthManager for the user and
 * either emits it or fails with IllegalStateException naming the jid.
 */
package com.facebook;

import auth.AuthManager;
import co.weldania.core.dao.User;

/**
 * Loads the chat user for a jid as a single value (io.reactivex SingleOnSubscribe); a jid with no
 * user is an error.
 */
@SuppressWarnings("rawtypes")
public final class UserLoadSource implements io.reactivex.SingleOnSubscribe {
    public final String a;

    public UserLoadSource(String jid) {
        this.a = jid;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        // The lookup runs on each subscription, not at construction.
        User user = AuthManager.getInstance().loadUserFromJid(a);
        if (user != null) {
            emitter.onSuccess(user);
        } else {
            emitter.onError(new IllegalStateException("no user for " + a));
        }
    }
}
