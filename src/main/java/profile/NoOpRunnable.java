/*
 * An RxJava action whose run does nothing, for callers that need no completion work.
 */
package profile;

import io.reactivex.functions.Action;

public final class NoOpRunnable implements Action {
    @Override
    public final void run() throws Exception {
    }
}
