package app.consumers;

import si.f_2;

/**
 * Ignores every item; non-final, so subclasses can override accept.
 */
public class ActionConsumer<T> implements f_2<T> {
    @Override
    public void accept(T t) throws Exception {
    }
}
