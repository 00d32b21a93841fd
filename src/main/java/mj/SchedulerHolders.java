/*
 * Creates the four RxJava schedulers at class load by handing a Callable to the matching
 * RxJavaPlugins init method, which calls it or passes it to an installed init handler. Each
 * Callable returns the instance kept in a nested holder class, so a scheduler is built only when
 * its Callable is first called. The fields are set in the order a, b, c, then d in the static
 * block.
 */
package mj;

import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;

/**
 * Each public field is built from a Callable that returns a single shared instance from a nested
 * holder class.
 */
public final class SchedulerHolders {

  /**
   * a is the single-thread scheduler, b the computation scheduler, c the io scheduler and d the
   * new-thread scheduler.
   */
  public static final Scheduler a = RxJavaPlugins.initSingleScheduler(new SingleTask());
  public static final Scheduler b = RxJavaPlugins.initComputationScheduler(new ComputationTask());
  public static final Scheduler c = RxJavaPlugins.initIoScheduler(new IoTask());
  /**
   * Assigned in the static block below so that TrampolineScheduler is initialised first.
   */
  public static final Scheduler d;

  static {
    // touching TrampolineScheduler initialises it before d is created
    TrampolineScheduler.instance();
    d = RxJavaPlugins.initNewThreadScheduler(new NewThreadTask());
  }

  /**
   * The instance is created once, when the holder class is first used, and the JVM makes this
   * thread-safe.
   */
  public static final class SingleHolder {
    public static final SingleScheduler a = new SingleScheduler();
  }

  public static final class SingleTask implements Callable {
    @Override
    public final Object call() throws Exception {
      // Must not return null, because RxJavaPlugins rejects a null scheduler from the Callable.
      return SingleHolder.a;
    }

  }

  /**
   * Uses the same lazy holder pattern as SingleHolder, for the io scheduler.
   */
  public static final class IoHolder {
    public static final IoScheduler a = new IoScheduler();
  }

  public static final class IoTask implements Callable {
    @Override
    public final Object call() throws Exception {
      return IoHolder.a;
    }

  }

  /**
   * Uses the same lazy holder pattern, for the computation scheduler.
   */
  public static final class ComputationHolder {
    public static final ComputationScheduler a = new ComputationScheduler();
  }

  public static final class ComputationTask implements Callable {
    @Override
    public final Object call() throws Exception {
      return ComputationHolder.a;
    }
  }

  /**
   * Uses the same lazy holder pattern, for the new-thread scheduler.
   */
  public static final class NewThreadHolder {
    public static final NewThreadScheduler a = new NewThreadScheduler();
  }
  public static final class NewThreadTask implements Callable {
    @Override
    public final Object call() throws Exception {
      return NewThreadHolder.a;
    }

  }

}
