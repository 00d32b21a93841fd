/*
 * Fills a PathData's payload from a Callable on whatever thread runs the task. It then counts down
 * the latch stored in the PathData's cache field, which wakes the readers waiting on it.
 */
package com.airbnb.lottie;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.model2.PathData;

/**
 * The app's background task (case 1): fills a PathData from its provider and then releases the
 * latch that readers wait on, also when the provider fails.
 */
@SuppressWarnings("rawtypes")
public final class PathDataLoadTask implements Callable {
    /**
     * Only 1 is handled; call throws IllegalStateException for any other value.
     */
    public final int kind;
    public final Object b;
    public final Object c;

    public PathDataLoadTask(int kind, Object target, Object provider) {
        this.kind = kind;
        this.b = target;
        this.c = provider;
    }

    @Override
    public final Object call() throws Exception {
        if (kind != 1) {
            throw new IllegalStateException("PathDataLoadTask: no task for case " + kind);
        }
        PathData data = (PathData) b;
        try {
            // An exception from the provider reaches the caller of call, but the finally block
            // still counts the latch down. Waiters are never left blocked; they see the payload
            // unchanged.
            data.payload = ((Callable) c).call();
        } finally {
            ((CountDownLatch) data.cache).countDown();
        }
        return null;
    }
}
