/*
 * Caches RxJava's io, computation and trampoline schedulers in static fields; IO and io name the
 * same instance.
 */
package schedulers;

import io.reactivex.Scheduler;

import static io.reactivex.schedulers.Schedulers.computation;
import static io.reactivex.schedulers.Schedulers.io;
import static io.reactivex.schedulers.Schedulers.trampoline;

/**
 * The app's shared RxJava schedulers, held as fields.
 */
public final class Schedulers {
    public static final Scheduler IO = io();
    public static final Scheduler io = IO;
    public static final Scheduler computation = computation();
    /**
     * The trampoline scheduler runs work on the calling thread, queued after the current task.
     */
    public static final Scheduler trampoline = trampoline();

    private Schedulers() {
    }
}
