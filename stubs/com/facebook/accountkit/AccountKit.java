// Stand-in for Facebook Account Kit's entry class (a phone sign-in service, shut down and not served): no phone is ever verified here, so the current token is none unless a test's own call sets one.
package com.facebook.accountkit;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AccountKit {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static AccessToken currentAccessToken;

    private AccountKit() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public static void logOut() {
        currentAccessToken = null;
    }
}
