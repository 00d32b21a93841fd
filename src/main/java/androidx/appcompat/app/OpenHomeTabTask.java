/*
 * Runnable whose only case, 10, casts its target to ActivityCallbacks and has that object's holder
 * open tab 0 of the home screen for the activity held as its argument.
 */
package androidx.appcompat.app;

import android.app.Activity;

import app.entry.ActivityCallbacks;

/**
 * The app's UI task (case 10): the activity page asked for the online users, which is the home
 * screen's first tab.
 */
public final class OpenHomeTabTask implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;

    public OpenHomeTabTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.b = target;
        this.c = arg;
    }

    @Override
    public final void run() {
        // Any other kind throws when run, so a task built with the wrong kind fails loudly instead
        // of doing nothing.
        if (kind != 10) {
            throw new IllegalStateException("OpenHomeTabTask: no task for case " + kind);
        }
        ((ActivityCallbacks) b).holder.openHomeTab((Activity) c, 0);
    }
}
