// Stand-in for firebase-common's executor registrar (its executors are package-private there, and firebase-common is not in the build): b is the shared background scheduled executor, made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {

    public static final Lazy b = new Lazy();

    public static final class Lazy {
        private ScheduledExecutorService executor;

        public synchronized ScheduledExecutorService get() {
            if (executor == null) {
                executor = Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
            }
            return executor;
        }
    }
}
