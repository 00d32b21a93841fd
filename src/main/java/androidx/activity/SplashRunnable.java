/*
 * A Runnable pairing a target with a kind. Only kind 14 does anything: it calls handleMigration on
 * the target as a MiSplashActivity, and every other kind is ignored silently.
 */
package androidx.activity;

import com.lanreto.livechat.module.splash.MiSplashActivity;

/**
 * Posted by MiSplashActivity to its decor view (case 14): runs the migration check once the
 * window is up.
 */
public final class SplashRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SplashRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14:
                ((MiSplashActivity) target).handleMigration();
                break;
            default:
                break;
        }
    }
}
