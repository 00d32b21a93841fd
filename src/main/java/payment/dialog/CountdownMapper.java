/*
 * Maps each count from the timer to the seconds left out of six, so a first value of 0 becomes 6.
 */
package payment.dialog;

import io.reactivex.functions.Function;

public final class CountdownMapper implements Function {
    @Override
    public final Object apply(Object value) throws Exception {
        return 6L - (Long) value;
    }
}
