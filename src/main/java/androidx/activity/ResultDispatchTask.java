/*
 * A Runnable holding a registry, a request code and a synchronous result. On run it unwraps the
 * result with getValue and hands it to the registry's dispatchResult for that code.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class ResultDispatchTask implements Runnable {
    public final ActivityResultRegistry c;
    public final int a;
    public final ActivityResultContract.SynchronousResult b;

    public ResultDispatchTask(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;
    }

    @Override
    public final void run() {
        // Delivers the result to the callback registered for the request code; with no key
        // mapped to this request code, the result is dropped, and with no callback present it is
        // kept until one registers.
        c.dispatchResult(a, b.getValue());
    }
}
