package app.consumers;

import si.f_2;

/**
 * Does nothing with the error; non-final, so subclasses can override accept.
 */
public class ErrorConsumer implements f_2<Throwable> {
    @Override
    public void accept(Throwable th2) throws Exception {
    }
}
