package app.videocall;

import si.a_2;

/**
 * Action that does nothing, for calls that require an action argument.
 */
public final class NoOpAction implements a_2 {

    @Override
    public final void run()throws Exception{

    }
}
