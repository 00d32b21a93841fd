/*
 * Rx error consumer handed to the "login_type" request in the login activity; it receives each
 * failure and turns it into a string.
 */
package com.lanreto.livechat.module.login;

import io.reactivex.functions.Consumer;

public final class LoginErrorLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.toString();
    }
}
