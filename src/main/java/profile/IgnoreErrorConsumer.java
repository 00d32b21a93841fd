/*
 * An RxJava error consumer that silently drops every throwable it receives.
 */
package profile;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
    }
}
