package androidx.appcompat.app;

import android.app.Activity;

import app.entry.ActivityCallbacks;

/**
 * The app's UI task (case 10): the activity page asked for the online users, which is the home
 * screen's first tab.
 */
public final class c0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public c0_2(int kind, Object target, Object arg) {
        this.a = kind;
        this.b = target;
        this.c = arg;
    }

    @Override
    public final void run() {
        if (a != 10) {
            throw new IllegalStateException("c0_2: no task for case " + a);
        }
        ((ActivityCallbacks) b).holder.openHomeTab((Activity) c, 0);
    }
}
