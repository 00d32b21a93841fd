/*
 * RxJava Action whose run does nothing, for callers that require a completion handler.
 */
package app.videocall;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {

    @Override
    public final void run()throws Exception{

    }
}
