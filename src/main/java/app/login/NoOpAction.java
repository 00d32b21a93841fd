/*
 * Completion action that does nothing; used where a Completable's outcome is ignored.
 */
package app.login;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    @Override
    public final void run() throws Exception {
    }
}
