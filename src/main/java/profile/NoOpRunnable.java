package profile;

import rxfunctions.Action;

/**
 * Action that does nothing, for callers that need a completion callback.
 */
public final class NoOpRunnable implements Action {
    @Override
    public final void run() throws Exception {
    }
}
