/*
 * Runnable whose run checks kind once and kills the current process only for kind 4; any other
 * kind returns without doing anything.
 */
package auth;

import android.os.Process;

/**
 * Restart work run off the main thread, chosen by kind. 4: after a language change has started
 * HomeActivity in a cleared task, ends this process so the app starts again with resources in the
 * new locale.
 */
public final class RestartTask implements Runnable {
    public final int kind;

    public RestartTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            Process.killProcess(Process.myPid());
        }
    }
}
