/*
 * A Runnable that, only for kind 7, releases the owner of its ViewCallbacks target. Any other kind
 * throws IllegalStateException before the target is touched.
 */
package androidx.appcompat.app;

import app.entry.ViewCallbacks;

/**
 * The app's UI task (case 7): the chat web page asked to close.
 */
public final class ClosePageTask implements Runnable {
    public final Object a;
    public final int kind;

    public ClosePageTask(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 7) {
            throw new IllegalStateException("ClosePageTask: no task for case " + kind);
        }
        ((ViewCallbacks) a).owner.release();
    }
}
