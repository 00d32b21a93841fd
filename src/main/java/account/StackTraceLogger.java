package account;

import android.util.Log;
import io.reactivex.functions.Consumer;

/**
 * Error consumer for the recharge subscription; it casts each item to Throwable and formats its
 * stack trace.
 */
public final class StackTraceLogger implements Consumer {
    @Override
    public final void accept(final Object o) throws Exception {
        Log.getStackTraceString((Throwable) o);
    }
}
