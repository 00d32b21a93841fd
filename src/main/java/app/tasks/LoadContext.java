package app.tasks;

import java.util.concurrent.Executor;

import storage.DataSource;
import sync.Guard;

/**
 * Holds what a load needs: the executor, where items come from, who is told, and the guard.
 */
public final class LoadContext {
    public final Executor executor;
    public final DataSource dataSource;
    public final LoadListener listener;
    public final Guard source;

    /**
     * All four values are kept as given, with no null checks.
     */
    public LoadContext(Executor executor, DataSource dataSource, LoadListener loadListener, Guard source) {
        this.executor = executor;
        this.dataSource = dataSource;
        this.listener = loadListener;
        this.source = source;
    }
}
