package androidx.appcompat.app;

import android.app.Activity;

import app.entry.ActivityCallbacks;

/**
 * The app's UI task (case 10): the activity page asked for the online users, which is the home
 * screen's first tab.
 */
public final class OpenHomeTabTask implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public OpenHomeTabTask(int kind, Object target, Object arg) {
        this.a = kind;
        this.b = target;
        this.c = arg;
    }

    @Override
    public final void run() {
        if (a != 10) {
            throw new IllegalStateException("OpenHomeTabTask: no task for case " + a);
        }
        ((ActivityCallbacks) b).holder.openHomeTab((Activity) c, 0);
    }
}
