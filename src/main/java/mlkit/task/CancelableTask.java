/*
 * Runnable that carries out one cancellable ML Kit task and settles its TaskCompletionSource.
 * Cancellation is checked before the work, after the one-time load step, and after the callable
 * returns. At each of these points a request cancels the token source instead of setting a result.
 * Runtime failures inside the work are wrapped in s9.a_2 with a fixed message. Any exception then
 * fails the completion source unless cancellation was requested.
 */
package mlkit.task;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import mlkit.task.j_2;

public final class CancelableTask implements Runnable {
  public final j_2 target;
  public final CancellationToken cancellationToken;
  public final CancellationTokenSource cancellationTokenSource;
  public final Callable callable;
  public final TaskCompletionSource taskCompletionSource;

  public CancelableTask(j_2 target, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, Callable callable, TaskCompletionSource taskCompletionSource) {
    this.target = target;
    this.cancellationToken = cancellationToken;
    this.cancellationTokenSource = cancellationTokenSource;
    this.callable = callable;
    this.taskCompletionSource = taskCompletionSource;
  }

  // Loads the model once if needed, then runs the callable unless cancellation was requested.
  @Override
  public final void run() {
    if (cancellationToken.isCancellationRequested()) {
      cancellationTokenSource.cancel();
    } else {
      try {
        Object result;
        try {
          // target.c is set only after the load call returns, so later runs skip the load and a
          // load that throws is tried again on the next run.
          if (!target.c.get()) {
            ba.g_2 model = (ba.g_2) target;
            synchronized (model) {
              model.h = model.g.zzd();
            }
            target.c.set(true);
          }
          if (cancellationToken.isCancellationRequested()) {
            cancellationTokenSource.cancel();
            return;
          }
          result = callable.call();
        } catch (RuntimeException e) {
          throw new s9.a_2("Internal error has occurred when executing ML Kit tasks", e);
        }
        if (cancellationToken.isCancellationRequested()) {
          cancellationTokenSource.cancel();
        } else {
          taskCompletionSource.setResult(result);
        }
      } catch (Exception e) {
        if (cancellationToken.isCancellationRequested()) {
          cancellationTokenSource.cancel();
        } else {
          taskCompletionSource.setException(e);
        }
      }
    }
  }
}
