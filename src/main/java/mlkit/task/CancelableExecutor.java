/*
 * Executor wrapper that keeps a pending task from hanging when its executor refuses work. If the
 * delegate throws on submission, the task is settled before the exception is rethrown. It is
 * cancelled through the token source when cancellation had been requested, and otherwise failed
 * with that exception on the completion source.
 */
package mlkit.task;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class CancelableExecutor implements Executor {
  public final Executor delegate;
  public final CancellationToken cancellationToken;
  public final CancellationTokenSource cancellationTokenSource;
  public final TaskCompletionSource taskCompletionSource;

  public CancelableExecutor(Executor delegate, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
    this.delegate = delegate;
    this.cancellationToken = cancellationToken;
    this.cancellationTokenSource = cancellationTokenSource;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void execute(Runnable runnable) {
    try {
      delegate.execute(runnable);
    } catch (RuntimeException e) {
      if (cancellationToken.isCancellationRequested()) {
        cancellationTokenSource.cancel();
      } else {
        taskCompletionSource.setException(e);
      }
      throw e;
    }
  }
}
