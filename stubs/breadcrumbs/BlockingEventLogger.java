// Stand-in for Crashlytics' blocking analytics event logger (Crashlytics is not served): logs through the origin logger and waits, at most the given time, until analytics echoes the event back.
package breadcrumbs;

import android.os.Bundle;

import androidx.lifecycle.q_2;

import recording.EventRecorder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingEventLogger implements EventRecorder {
    public final q_2 logger;
    public final TimeUnit timeUnit;
    public final int timeout;
    private CountDownLatch echo;

    public BlockingEventLogger(q_2 logger, TimeUnit timeUnit) {
        this.logger = logger;
        this.timeUnit = timeUnit;
        this.timeout = 500;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        CountDownLatch latch;
        synchronized (this) {
            latch = echo = new CountDownLatch(1);
        }
        logger.logEvent(name, params);
        try {
            latch.await(timeout, timeUnit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            echo = null;
        }
    }

    public synchronized void onEvent(String name, Bundle params) {
        if (echo != null && "_ae".equals(name)) {
            echo.countDown();
        }
    }
}
