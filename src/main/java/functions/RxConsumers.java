package functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Shared do-nothing and error callbacks for RxJava subscriptions.
 */
public final class RxConsumers {
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
    public static final Consumer<Object> EMPTY_CONSUMER = Functions.emptyConsumer();
    /** Reports an error nobody handled to RxJavaPlugins. */
    public static final Consumer<Throwable> ON_ERROR_MISSING = Functions.ON_ERROR_MISSING;
    /** Passes an error to RxJavaPlugins.onError. */
    public static final Consumer<Throwable> errorConsumer = Functions.ERROR_CONSUMER;

    private RxConsumers() {
    }
}
