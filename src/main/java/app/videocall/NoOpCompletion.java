package app.videocall;

import si.a_2;

/**
 * Completion action that does nothing when run.
 */
public final class NoOpCompletion implements a_2 {

    @Override
    public final void run()throws Exception{

    }
}
