/*
 * Gives static access to the RxAndroid main thread scheduler; the private constructor prevents
 * instances.
 */
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The scheduler that runs work on the Android main thread.
 */
public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
