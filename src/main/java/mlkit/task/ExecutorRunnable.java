/*
 * Immutable holder that pairs an executor with a runnable; it has no behaviour of its own.
 */
package mlkit.task;

import java.util.concurrent.Executor;

public final class ExecutorRunnable {
  public final Executor executor;
  public final Runnable runnable;

  public ExecutorRunnable(Executor executor, Runnable runnable) {
    this.executor = executor;
    this.runnable = runnable;
  }
}
