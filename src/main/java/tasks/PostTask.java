/*
 * A single-purpose posted runnable: kind 5 makes the target binding's root view visible. target
 * must be a ViewDataBinding, and owner is not read.
 */
package tasks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A task posted to a view; kind picks what it does once it runs on the UI thread.
 */
public final class PostTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public PostTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // The entry icon was added hidden; its image has loaded, so it is shown.
                ((ViewDataBinding) target).getRoot().setVisibility(View.VISIBLE);
                return;
            default:
                // Any other kind fails with an exception when the task runs, not when it is
                // posted.
                throw new IllegalStateException("PostTask: no task for kind " + kind);
        }
    }
}
