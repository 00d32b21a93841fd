package account;

import android.util.Log;

/**
 * Builds the stack trace text and discards it, so the error is only swallowed.
 */
public final class StackTraceLogger implements si.f_2 {
    @Override
    public final void accept(final Object o) throws Exception {
        Log.getStackTraceString((Throwable) o);
    }
}
