/*
 * Runnable keyed by kind. Case 5 checks the clipboard for an activity, case 6 logs a warning
 * naming its target, cases 7, 8 and 14 do nothing, and any other kind throws.
 */
package androidx.core.widget;

import android.app.Activity;
import android.util.Log;

import com.lanreto.livechat.module.dialog.SharedAnchorHelper;

/**
 * The app's posted tasks, one case per caller.
 */
public final class MinorTasks implements Runnable {
    public final Object a;
    public final int kind;

    public MinorTasks(Object target, int kind) {
        this.a = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                // After the window is laid out (the clipboard is readable then).
                SharedAnchorHelper.checkClipboard((Activity) a);
                return;
            case 6:
                // The target is written through string concatenation, so any object, or null, is
                // accepted here.
                Log.w("MinorTasks", "activity page failed to load: " + a);
                return;
            // These three cases fall through to the same return; removing them would make their
            // callers throw.
            case 7:
                // Main info changed; the payment channels are resumed by the caller.
            case 8:
                // The account sync runs on its own; nothing to show meanwhile.
            case 14:
                // The face-ignore notice is sent by the caller.
                return;
            default:
                throw new IllegalStateException("MinorTasks: no task for case " + kind);
        }
    }
}
