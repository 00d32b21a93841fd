/*
 * Runnable dispatching on kind. Case 2 makes the View in c visible, case 3 confirms through the
 * DismissListener in d, and any other kind throws IllegalStateException.
 */
package androidx.emoji2.text;

import android.view.View;

import ui.callback.DismissListener;

/**
 * The app's UI tasks for the chat entry and activity pages, one case per caller.
 */
public final class EntryPageTask implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Arguments map to fields in order. Each case reads and casts only the slot it needs, so a
     * wrongly typed slot fails with ClassCastException when the task runs.
     */
    public EntryPageTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // The entry icon has loaded: its label anchor is shown.
                ((View) c).setVisibility(View.VISIBLE);
                return;
            case 3:
                // The page opened its event details: the presenter takes over.
                ((DismissListener) d).onConfirm();
                return;
            default:
                throw new IllegalStateException("EntryPageTask: no task for case " + kind);
        }
    }
}
