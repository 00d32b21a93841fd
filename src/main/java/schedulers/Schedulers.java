package schedulers;

import io.reactivex.Scheduler;

/**
 * The app's shared RxJava schedulers, held as fields.
 */
public final class Schedulers {
    public static final Scheduler IO = io.reactivex.schedulers.Schedulers.io();
    public static final Scheduler io = IO;
    public static final Scheduler computation = io.reactivex.schedulers.Schedulers.computation();
    public static final Scheduler trampoline = io.reactivex.schedulers.Schedulers.trampoline();

    private Schedulers() {
    }
}
