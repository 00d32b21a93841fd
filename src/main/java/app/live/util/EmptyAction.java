/*
 * Supplies an RxJava Action that does nothing, for places where a completion callback is required.
 */
package app.live.util;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {

    @Override
    public final void run() throws Exception {
    }
}
