// Stand-in for the Facebook SDK's FacebookSdk: only the background executor the SDK hands out.
package com.facebook;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FacebookSdk {
    private static volatile Executor executor;

    private FacebookSdk() {
    }

    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (FacebookSdk.class) {
                if (executor == null) {
                    // A pool of four threads whose idle threads end after 30 seconds, where the
                    // Facebook SDK hands out AsyncTask's shared executor.
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
                    pool.allowCoreThreadTimeOut(true);
                    executor = pool;
                }
            }
        }
        return executor;
    }
}
