/*
 * Runnable that branches on the kind given at construction. Kind 0 hands a RestartTask(2) to the
 * Facebook SDK executor while holding the SdkInitializer class lock, and every other kind only
 * reads a static field of the alarm scheduler receiver.
 */
package app.dispatch;

import com.facebook.FacebookSdk;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import restart.RestartTask;

import initializer.SdkInitializer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BootstrapRunnable implements Runnable {
    public final int kind;

    public BootstrapRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind != 0) {
            // Only touches the receiver class; the value is not used.
            int value = AlarmManagerSchedulerBroadcastReceiver.a;
        } else {
            AtomicBoolean initialized = SdkInitializer.initialized;
            synchronized (SdkInitializer.class) {
                FacebookSdk.getExecutor().execute(new RestartTask(2));
            }
        }
    }
}
